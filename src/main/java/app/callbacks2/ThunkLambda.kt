/*
 * Bundles ten no-argument callbacks in one class. The captured valueMapping is cast to whatever
 * the case chosen by dataSize expects, so a mismatched pair makes invoke throw ClassCastException.
 * The cases read a value, replace view-model state, or act on the captured object. Every index
 * from 9 up runs the fragment's close branch.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.dialogs.DialogsUiState
import app.dialogs.DialogsViewModel
import app.exercisesession.ExerciseSessionViewModel
import app.format.CountFormatter
import app.lifearea.LifeAreaRadioButton
import app.loki.AudioPlayTask
import app.pin.TortaToViewModel
import com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch.PinCodesNotMatchFragment
import pt.pelranor.algorithmsvision.exercise.execution.AlternatingRomExecution

/** No-argument callbacks; [dataSize] selects which one runs. */
class ThunkLambda(
    @JvmField val valueMapping: Any?,
    @JvmField val dataSize: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (dataSize) {
            0 -> {
                return (valueMapping as MutableState<*>).value as Boolean
            }
            1 -> {
                // Writes a new DialogsUiState copy back into the delegate's MutableState instead
                // of changing the current object, so readers of that state see the update.
                val stateDelegate = (valueMapping as DialogsViewModel).stateDelegate
                val state = stateDelegate.value as MutableState<Any?>
                val current = (stateDelegate.value as MutableState<*>).value as DialogsUiState
                state.value = DialogsUiState.copyWithDefaults(current, false, false, false, null, 55)
                return Unit
            }
            2 -> {
                val player = (valueMapping as ExerciseSessionViewModel).audio.player
                rL.f_2.c(player.scope, null, null, AudioPlayTask(null, emptyList<Any?>(), player), 3)
                return Unit
            }
            3 -> {
                (valueMapping as AlternatingRomExecution).holdTimerArmed = true
                return Unit
            }
            4 -> {
                (valueMapping as LifeAreaRadioButton).onCloseClicked()
                return Unit
            }
            5 -> {
                val error = valueMapping as Exception
                // Builds the text from the captured exception. A null message appears literally as
                // "null".
                return "Failed to close CSV file after setup error: " + error.message
            }
            6 -> {
                val list = valueMapping as List<*>?
                return CountFormatter.format(list?.size)
            }
            7 -> {
                val l = (valueMapping as n0.n0_2).Q
                return Offset(l)
            }
            8 -> {
                (valueMapping as () -> Any?).invoke()
                return Unit
            }
            else -> {
                // Reads the view model through the fragment's delegate at call time, then passes
                // it the PIN it currently holds.
                val viewModel = (valueMapping as PinCodesNotMatchFragment).viewModelDelegate.value as TortaToViewModel
                viewModel.onCloseClicked(viewModel.currentPin)
                return Unit
            }
        }
    }
}
