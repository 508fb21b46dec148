package app.onboarding.dimens

import androidx.compose.ui.unit.dp

/** Height of the onboarding page's top bar, which holds the close button. */
val BottomBarHeight = 56.dp

/** Width of the box that keeps the close button's place, shown or not. */
val BottomBarButtonWidth = 56.dp

/** Space between the page's progress dots and its button. */
val IndicatorSpacing = 16.dp
