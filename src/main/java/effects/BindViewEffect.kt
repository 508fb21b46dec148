package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import app.ui.components4.KeepScreenOnEffect

/**
 * Keeps the screen on while the calling screen is shown (a workout plays with no touch for minutes);
 * KeepScreenOnEffect lets it sleep again when the screen leaves.
 */
@Composable
fun KeepScreenOn() {
    val view = LocalView.current
    DisposableEffect(view) {
        view.keepScreenOn = true
        KeepScreenOnEffect(view)
    }
}
