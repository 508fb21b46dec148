/*
 * Wraps eight zero-argument actions behind one Function0, choosing the body by kind and casting
 * the captured first and second objects to the types that body expects. Most kinds run side
 * effects and return Unit. Kind 3 returns a string that holds the JSON-encoded hold event, and
 * kind 5 computes a magnifier center Offset for a dragged text-field handle. The caller must pair
 * each kind with objects of the matching types, or the call fails with a ClassCastException at the
 * cast or on use.
 */
package app.session.ui

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import app.session.options.SessionOption
import modal.ModalComponentState
import com.google.android.gms.wearable.MessageClient
import gardenex.GardeNexViewModel
import gardenex.GetEnrollmentGardeNexContinuation
import enrollment.step.EnrollmentEvent
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter
import pt.pelranor.algorithmsvision.movementevents.HoldEvent
import wearos.WorkoutDataListener

/** Zero-argument closures selected by [kind]. */
class SwitchFunction0(val kind: Int, val first: Any, val second: Any) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (first as (SessionOption) -> Unit).invoke(second as SessionOption)
                Unit
            }
            1 -> {
                val state = first as MutableState<Boolean>
                val action = second as Function0<Unit>
                // The flag is set before the action runs, so the action already sees the state as
                // true.
                state.value = true; action()
                Unit
            }
            2 -> {
                val modalState = first as ModalComponentState
                val action = second as Function0<Unit>
                // The modal is hidden first, and only then does the action run.
                modalState.updateVisibility(false); action()
                Unit
            }
            3 -> {
                val adapter = first as StateMachineListenerAdapter
                val event = second as HoldEvent
                // Encoding uses the adapter's own Json instance, so its configuration shapes the
                // output string.
                val json = adapter.json
                "handleHoldEvent: " + json.encodeToString(HoldEvent.serializer(), event)
            }
            // The listener is removed from the message client, and the Task that removeListener
            // returns is discarded.
            4 -> {
                (first as MessageClient).removeListener(second as WorkoutDataListener); Unit
            }
            5 -> {
                // Magnifier center for the dragged handle, or Offset.Unspecified.
                val manager = first as TextFieldSelectionManager
                val magnifierSize = (second as MutableState<IntSize>).value
                var center = Offset.Unspecified
                // With no drag in progress, the result stays Offset.Unspecified.
                val dragPosition = manager.currentDragPosition
                if (dragPosition != null) {
                    val transformedText = manager.transformedText
                    if (transformedText != null && transformedText.text.isNotEmpty()) {
                        val handle = manager.draggingHandle
                        if (handle != null) {
                            // The cursor and the selection start both track selection.start, and
                            // only the end handle uses selection.end.
                            val rawOffset = when (handle) {
                                Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
                                Handle.SelectionEnd -> manager.value.selection.end
                            }
                            val layout = manager.state?.layoutResult
                            if (layout != null) {
                                val text = manager.state?.textDelegate?.text
                                if (text != null) {
                                    // The raw offset indexes the original text. It is mapped into
                                    // transformed text and clamped to [0, length], so a mapped 7
                                    // on a 5-character text becomes 5 and the line lookup stays in
                                    // range.
                                    val textOffset = manager.offsetMapping.originalToTransformed(rawOffset)
                                        .coerceIn(0, text.text.length)
                                    // The drag point is moved from decoration-box coordinates to
                                    // inner text coordinates, and only x is kept.
                                    val x = layout.translateDecorationToInnerCoordinates(dragPosition).x
                                    val textLayout = layout.value
                                    val paragraph = textLayout.multiParagraph
                                    val lineForOffset = paragraph.getLineForOffset(textOffset)
                                    val lineLeft = textLayout.getLineLeft(lineForOffset)
                                    val lineRight = textLayout.getLineRight(lineForOffset)
                                    // For right-to-left lines, lineLeft can exceed lineRight, so
                                    // min and max order the bounds. With bounds 10 and 90, an x of
                                    // 120 clamps to 90.
                                    val clampedX = x.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                    // If the finger is more than half the magnifier width past the
                                    // line, the center stays Unspecified. With width 100, x 120
                                    // and clamp 90, the gap of 30 keeps the magnifier shown, while
                                    // x 200 gives a gap of 110 and hides it. A zero size skips
                                    // this check.
                                    if (magnifierSize == IntSize.Zero || !(abs(x - clampedX) > magnifierSize.width / 2)) {
                                        val lineTop = paragraph.getLineTop(lineForOffset)
                                        // The vertical center is the midpoint of the line, so a
                                        // top of 40 and a bottom of 80 give y 60.
                                        center = Offset(clampedX, (paragraph.getLineBottom(lineForOffset) - lineTop) / 2 + lineTop)
                                    }
                                }
                            }
                        }
                    }
                }
                center
            }
            6 -> {
                val viewModel = first as GardeNexViewModel
                val route = second as EnrollmentEvent
                // args is assigned before the launch, so it is already set when the coroutine
                // starts.
                viewModel.args = route
                // The coroutine runs in viewModelScope, so its lifetime is bound to the view
                // model.
                viewModel.viewModelScope.launch(block = GetEnrollmentGardeNexContinuation(viewModel, null))
                Unit
            }
            else -> {
                (first as (String) -> Unit).invoke(second as String)
                Unit
            }
        }
    }
}
