/*
 * Node setter that converts Compose's Ltr or Rtl into the android.util.LayoutDirection integer
 * constants and stores the result on the CalibrationRepository that requireOwner returns.
 */
package interop.view

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.LayoutDirection

object SetLayoutDirectionAction : (LayoutNode, LayoutDirection) -> Unit {
    override fun invoke(node: LayoutNode, layoutDirection: LayoutDirection) {
        requireOwner(node).layoutDirection =
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
    }
}
