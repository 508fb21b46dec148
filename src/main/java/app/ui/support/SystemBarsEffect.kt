package app.ui.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Sets the system bars of the screen's window: dark status bar icons for a light screen, dark
 * navigation bar icons when the screen's bottom is light, and the bars shown or hidden.
 */
@Composable
fun SystemBarsEffect(
    darkStatusBarIcons: Boolean = true,
    hideSystemBars: Boolean = false,
    onLightBackground: Boolean = darkStatusBarIcons,
) {
    val view = LocalView.current
    if (view.isInEditMode) return
    SideEffect {
        val window = view.context.findActivity()?.window ?: return@SideEffect
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = darkStatusBarIcons
        controller.isAppearanceLightNavigationBars = onLightBackground
        if (hideSystemBars) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}

object SystemBarsEffect {
    /** The screen default: dark icons on a light screen, bars shown. */
    @Composable
    fun Apply() = SystemBarsEffect()
}

private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
