/*
 * Runs the action once on entering composition; the Unit key stops reruns on recomposition.
 */
package app.ui.components4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
fun LaunchedAction(action: () -> Unit) {
    DisposableEffect(Unit) {
        action()
        onDispose { }
    }
}
