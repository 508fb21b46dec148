/*
 * Bridges Rive playback notifications to optional callbacks; the view factories register one
 * instance on the view they create, and a disposable effect result later unregisters it.
 */
package app.ui.compose6

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance

// Listener that forwards pause and stop events to optional callbacks and ignores the rest.
class RiveListenerAdapter( private val onPause: ((PlayableInstance) -> Unit)?, private val onStop: ((PlayableInstance) -> Unit)?) : RiveFileController.Listener {
    override fun notifyPlay(animation: PlayableInstance) {}
    /**
     * A null callback turns the event into a no-op.
     */
    override fun notifyPause(animation: PlayableInstance) { onPause?.invoke(animation) }
    override fun notifyStop(animation: PlayableInstance) { onStop?.invoke(animation) }
    override fun notifyLoop(animation: PlayableInstance) {}
    /**
     * State-machine transitions arrive here but are dropped, since no callback is taken for them.
     */
    override fun notifyStateChanged(stateMachineName: String, stateName: String) {
    }
}
