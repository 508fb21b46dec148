/*
 * Runs once per entry into composition: sets visible to true, then calls onFinished at once if
 * progress is exactly zero.
 */
package app.ui.progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun ShowProgressEffect(
    visible: MutableState<Boolean>,
    progress: Float,
    onFinished: (() -> Unit)?
) {
    LaunchedEffect(Unit) {
        visible.value = true
        if (progress == 0f) {
            onFinished?.invoke()
        }
    }
}
