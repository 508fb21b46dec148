/*
 * Node setter that passes the composition's SavedStateRegistryOwner to the CalibrationRepository
 * that requireOwner returns for the node.
 */
package interop.view

import androidx.compose.ui.node.LayoutNode
import androidx.savedstate.SavedStateRegistryOwner

object SetSavedStateRegistryOwnerAction : (LayoutNode, SavedStateRegistryOwner) -> Unit {
    override fun invoke(node: LayoutNode, savedStateRegistryOwner: SavedStateRegistryOwner) {
        requireOwner(node).savedStateRegistryOwner = savedStateRegistryOwner
    }
}
