/*
 * Dispatches on `source` and always returns Unit. Case 0 is the graphicsLayer block from
 * DraraRoImageContent, case 1 publishes a countdown into the view model, and every other value
 * forwards edited text.
 */
package app.screens4

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import input.InputField
import kotlin.jvm.internal.Ref

/** One-argument callback whose behaviour is chosen by [source]. */
class GraphicsAlphaUpdater(
    private val source: Int,
    private val target: Any?,
    private val extra: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(offset: Any?): Any? {
        when (source) {
            0 -> {
                val scrollState = target as ScrollState
                val fadeFraction = extra as State<Float>
                val layerScope = offset as GraphicsLayerScope
                val scroll = scrollState.value
                // Alpha is the fade fraction times the scroll value in pixels, e.g. 0.01 × 50 =
                // 0.5.
                layerScope.alpha = fadeFraction.value * scroll
            }
            1 -> {
                val viewModel = target as WhiteboardWorkoutViewModel
                val remaining = extra as Ref.IntRef
                val seconds = remaining.element
                val state = viewModel.mutableUiState.value
                // The current count is published before the decrement, so successive calls publish
                // 10, 9, 8; the Ref is shared with the caller.
                state.value = viewModel.mutableUiState.value.value.copy(remainingTime = seconds)
                remaining.element--
            }
            else -> {
                val field = target as InputField
                val onChange = extra as (String) -> Unit
                val text = offset as String
                // The field is updated before the listener hears of the change.
                field.updateText(text)
                onChange(text)
            }
        }
        return Unit
    }
}
