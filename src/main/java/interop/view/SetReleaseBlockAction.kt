/*
 * Node setter that stores the release callback on the node's CalibrationRepository, via
 * requireOwner.
 */
package interop.view

import android.view.View
import androidx.compose.ui.node.LayoutNode

object SetReleaseBlockAction : (LayoutNode, (View) -> Unit) -> Unit {
    override fun invoke(node: LayoutNode, release: (View) -> Unit) {
        requireOwner(node).releaseBlock = release
    }
}
