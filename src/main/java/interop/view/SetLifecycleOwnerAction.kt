/*
 * Node setter that hands the composition's LifecycleOwner to the CalibrationRepository that
 * requireOwner returns for the node.
 */
package interop.view

import androidx.compose.ui.node.LayoutNode
import androidx.lifecycle.LifecycleOwner

object SetLifecycleOwnerAction : (LayoutNode, LifecycleOwner) -> Unit {
    override fun invoke(node: LayoutNode, lifecycleOwner: LifecycleOwner) {
        requireOwner(node).lifecycleOwner = lifecycleOwner
    }
}
