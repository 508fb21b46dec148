package backdrop

import androidx.compose.runtime.Composable

/**
 * Stand-in for the backdrop (frosted glass) effects library that the camera preview names, which no
 * registry serves: the layers that feed a backdrop share this state, and the overlay that would draw
 * them through the glass draws nothing, so the preview shows its layers as they are.
 */
class BackdropState

/** Draws the backdrop of [state] over the layers below: nothing, in this stand-in. */
@Composable
fun BackdropOverlay(state: BackdropState) {
}
