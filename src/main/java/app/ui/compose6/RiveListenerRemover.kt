/*
 * Behaves exactly like RiveListenerDisposable; the holder is read only at dispose time, so a view
 * stored after construction is still reached.
 */
package app.ui.compose6

import androidx.compose.runtime.DisposableEffectResult
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import kotlin.jvm.internal.Ref

/**
 * Removes the animation file listener from the held RiveAnimationView when disposed.
 */
class RiveListenerRemover(
    private val fileAnimationListener: RiveFileController.Listener?,
    private val viewHolder: Ref.ObjectRef<RiveAnimationView?>
) : DisposableEffectResult {
    override fun dispose() {
        // A null listener means none was registered, so nothing is done.
        if (fileAnimationListener != null) {
            viewHolder.element?.unregisterListener(fileAnimationListener)
        }
    }
}
