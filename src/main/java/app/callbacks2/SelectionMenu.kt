/*
 * Wraps content with selection gestures only when selectionManager.k() is true; otherwise the
 * content gets the plain Modifier. The gesture chain is rebuilt on every composition from handlers
 * bound to the same selectionManager, and the chosen modifier is passed with content to
 * StreamStateRenderer.renderStreamContent.
 */
package app.callbacks2

import androidx.compose.ui.Modifier
import actions.SelectionActionCallback
import androidx.compose.foundation.text.selection.C0_2
import androidx.compose.foundation.text.selection.u0_2
import androidx.compose.foundation.text.selection.v0_2
import androidx.compose.foundation.text.selection.w0_2
import androidx.compose.runtime.Composable
import app.contextmenu.StreamStateRenderer
import app.repository.PointerInputModifiers
import app.repository.SelectionModifiers
import composable.ComposableLambda
@Composable
fun SelectionMenu(
    selectionManager: C0_2,
    content: ComposableLambda,
) {
    val showMenu =
        if (!selectionManager.k()) {
            Modifier.ModifierCompanion.INSTANCE
        } else {
            SelectionModifiers.contextGestures(
                PointerInputModifiers.pointerInput(u0_2(selectionManager, null)),
                selectionManager.z,
                v0_2(selectionManager, null),
                w0_2(selectionManager, null),
                SelectionActionCallback(selectionManager, 5),
            )
        }
    StreamStateRenderer.renderStreamContent(showMenu, content)
}
