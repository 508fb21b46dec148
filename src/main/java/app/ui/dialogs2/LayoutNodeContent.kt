/*
 * Stacks an optional callback slot, pinned to the bottom start of a full-size box, beneath the
 * main content, which is drawn last so it sits on top, aligned top start.
 */
package app.ui.dialogs2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun RenderLayoutContent(
    callback: (@Composable () -> Unit)?,
    contentView: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Optional slot anchored to the bottom start, drawn beneath the main content
        Box(modifier = Modifier.align(Alignment.BottomStart)) {
            // A null callback leaves this inner box empty.
            callback?.invoke()
        }
        contentView()
    }
}
