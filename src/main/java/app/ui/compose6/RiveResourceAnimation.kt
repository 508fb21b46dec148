/*
 * Hosts the view-based Rive player inside Compose through AndroidView. The view is built once in
 * the factory, where the listener is registered before the resource is set. The view is then
 * handed to the caller. No update block is given, so later recompositions with a new resId, fit or
 * loop do not reach the view.
 */
package app.ui.compose6

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import app.rive.runtime.kotlin.core.PlayableInstance

/**
 * The Rive animation of the raw resource [resId] in a Rive view: [onStateChange] hears each change of its state
 * machines' states, and [onViewReady] gets the view once its file is set.
 */
@Composable
fun DrawRiveAnimation(
    modifier: Modifier = Modifier,
    @RawRes resId: Int,
    autoplay: Boolean = true,
    fit: Fit = Fit.CONTAIN,
    loop: Loop = Loop.AUTO,
    onStateChange: () -> Unit = {},
    onViewReady: (RiveAnimationView) -> Unit = {},
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            RiveAnimationView(context).also { view ->
                view.registerListener(object : RiveFileController.Listener {
                    // Only state-machine state changes are used here; the other callbacks are left
                    // empty.
                    override fun notifyPlay(animation: PlayableInstance) {}
                    override fun notifyPause(animation: PlayableInstance) {}
                    override fun notifyStop(animation: PlayableInstance) {}
                    override fun notifyLoop(animation: PlayableInstance) {}
                    override fun notifyAdvance(elapsed: Float) {}
                    // The machine and state names are dropped, so the caller only learns that some
                    // change happened.
                    override fun notifyStateChanged(stateMachineName: String, stateName: String) = onStateChange()
                })
                // The listener is already registered at this point, so it is in place when
                // playback begins.
                view.setRiveResource(resId, autoplay = autoplay, fit = fit, loop = loop)
                // This runs once, inside the factory, after the resource is set. A caller that
                // needs to drive the animation keeps the view from here.
                onViewReady(view)
            }
        },
    )
}
