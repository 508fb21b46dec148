/*
 * Resets the shared float state to zero each time run is called.
 */
package game.viewmodel

import androidx.compose.runtime.MutableFloatState


internal class DismissTutorialRef(
    private val animatable: MutableFloatState,
) {
    fun run() {
        animatable.floatValue = 0f
    }
}
