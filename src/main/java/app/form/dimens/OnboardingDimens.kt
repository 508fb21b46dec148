package app.form.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The onboarding form page's own measures. */
object OnboardingDimens {
    /** The space above a page's first item. */
    val pageTopPadding: Dp = 24.dp

    /** The height of the bar with the page's buttons. */
    val bottomBarHeight: Dp = 96.dp
}
