/*
 * Node setter that stores the update callback on the node's CalibrationRepository, via
 * requireOwner.
 */
package interop.view

import android.view.View
import androidx.compose.ui.node.LayoutNode

object SetUpdateBlockAction : (LayoutNode, (View) -> Unit) -> Unit {
    override fun invoke(node: LayoutNode, update: (View) -> Unit) {
        requireOwner(node).updateBlock = update
    }
}
