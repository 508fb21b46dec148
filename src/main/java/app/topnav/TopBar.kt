package app.topnav

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import ui.topnav.TopNavigationConfigs

/**
 * The settings of a screen's top bar with a title, an optional back button and trailing actions,
 * as ScreenScaffold draws them. The bar is always visible; without a back button only the title
 * shows on the start side.
 */
@Composable
fun topBar(
    animateBackgroundColor: Boolean,
    backgroundColor: Color,
    backgroundGradient: Brush?,
    showBackButton: Boolean,
    elevation: Dp,
    title: String?,
    onBackClick: (() -> Unit)?,
    actions: (@Composable () -> Unit)?,
): TopNavigationConfigs = TopNavigationConfigs(
    elevation = elevation,
    backgroundColor = backgroundColor,
    backgroundGradient = backgroundGradient,
    animateBackgroundColor = animateBackgroundColor,
    title = title,
    titleStyle = ThemeLocals.LocalTypography.current.bodyMedium,
    titleColor = ThemeLocals.LocalColors.current.onBackgroundColor,
    isBarVisible = true,
    hasBackAction = showBackButton,
    hasTitleOnly = !showBackButton,
    secondaryAction = actions,
    onBackButtonClick = onBackClick,
)
