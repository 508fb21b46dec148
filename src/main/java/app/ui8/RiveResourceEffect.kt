package app.ui8

import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Loop

import kotlinx.coroutines.CoroutineScope

/**
 * Loads [resId] into the Rive view with the given [loop], once the view has been created.
 */
class RiveResourceEffect(
    private val riveView: MutableState<RiveAnimationView?>,
    private val resId: Int,
    private val loop: Loop
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // With no view yet this is a no-op. The initial resource is set where the view is created.
        riveView.value
            ?.setRiveResource(resId = resId, loop = loop)
    }
}
