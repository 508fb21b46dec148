/*
 * Hosts a PlayerView in Compose through AndroidView, filling the space with the bordered modifier
 * and setting the resize mode from function on each update.
 */
package app.ui.dialogs2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import app.compose.widgets.CallbackLambda
import modifiers.BorderKt

@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
fun observePlayerResize(
    view: PlayerView,
    function: () -> Int
) {
    // Keyed on view, so a different PlayerView gets a new factory.
    val c = remember(view) {
        CallbackLambda(view, 4)
    }
    val modifier = BorderKt.applyBorder(Modifier.fillMaxSize())
    val update = remember(function) {
        // Mode 0 makes the update call function() and assign the result to resizeMode.
        PlayerActionFunction(0, function)
    }
    // The update's runtime type is (Any) -> Any?, so this cast is unchecked.
    AndroidView(c, modifier, update as (PlayerView) -> Unit)
}
