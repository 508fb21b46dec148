/*
 * Node setter that stores the materialized Modifier on the node's CalibrationRepository, via
 * requireOwner.
 */
package interop.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

object SetModifierAction : (LayoutNode, Modifier) -> Unit {
    override fun invoke(node: LayoutNode, modifier: Modifier) {
        requireOwner(node).modifier = modifier
    }
}
