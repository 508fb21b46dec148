package app.ui.support

import androidx.compose.runtime.Composable

/** [SystemBarsEffect] under the name the screens and activities call it by. */
@Composable
fun applySystemBarsAppearance(darkStatusBarIcons: Boolean = true, hideSystemBars: Boolean = false) =
    SystemBarsEffect(darkStatusBarIcons, hideSystemBars)
