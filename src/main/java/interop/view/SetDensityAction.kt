/*
 * Node setter that copies the current Density onto the CalibrationRepository that requireOwner
 * returns for the node.
 */
package interop.view

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density

object SetDensityAction : (LayoutNode, Density) -> Unit {
    override fun invoke(node: LayoutNode, density: Density) {
        requireOwner(node).density = density
    }
}
