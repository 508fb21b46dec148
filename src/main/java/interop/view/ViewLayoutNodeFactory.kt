/*
 * Zero-argument function object handed to ComposeNode: each call builds a new
 * CalibrationRepository from the stored arguments and returns its layoutNode. The view is cast to
 * Owner, so a view that does not implement Owner makes invoke throw ClassCastException.
 */
package interop.view

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner

class ViewLayoutNodeFactory<T : View>(
    val context: Context,
    val factory: (Context) -> T,
    val parentContext: CompositionContext,
    val channel: SaveableStateRegistry?,
    val index: Int,
    val view: View
) : () -> LayoutNode {
    override operator fun invoke(): LayoutNode {
        val viewInterop = CalibrationRepository(
            context,
            factory,
            parentContext,
            channel,
            index,
            view as Owner
        )
        return viewInterop.layoutNode
    }
}
