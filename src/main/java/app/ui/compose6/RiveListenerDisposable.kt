/*
 * Runs when a Compose disposable effect leaves composition, removing the listener that a view
 * factory registered from the view the shared holder points to.
 */
package app.ui.compose6

import androidx.compose.runtime.DisposableEffectResult
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import kotlin.jvm.internal.Ref

/**
 * Unregisters the listener from the held [RiveAnimationView] when disposed.
 */
class RiveListenerDisposable(
    private val fileAnimationListener: RiveFileController.Listener?,
    private val viewHolder: Ref.ObjectRef<RiveAnimationView?>
) : DisposableEffectResult {
    override fun dispose() {
        if (fileAnimationListener != null) {
            // If no view was ever created, the element is null and nothing is unregistered.
            viewHolder.element?.unregisterListener(fileAnimationListener)
        }
    }
}
