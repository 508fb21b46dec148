/*
 * Runs one of two jobs on its single argument, chosen by index. Index 1 runs the captured action
 * on a float match. Any other index treats the three fields as a focus manager, an A_2 and the
 * painful activities view model. It records the chosen PainfulActivityConfig, then shows or hides
 * the other-reason text. The fields carry no types, so a mismatched value throws
 * ClassCastException.
 */
package app.camera

import androidx.compose.ui.Alignment
import enrollment.painDescriptions.PainfulActivityConfig
import androidx.compose.ui.focus.FocusManager
import painfulactivities.PainfulActivitiesViewModel
import stateupdates.StateUpdateLambda

/**
 * The two other bodies that R8 merged into CameraScreenLambda (an alignment check and the painful
 * activities' selection), moved here unchanged: h1.g_2 and app.textfield.A_2 stand nowhere.
 */
class CameraScreenLambdaOtherJobs(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        when (index) {
            1 -> {
                val state = first as Alignment
                val otherState = second as h1.g_2
                @Suppress("UNCHECKED_CAST")
                val action = third as () -> Unit
                // first is cast to h1.g_2 as well, so it must be both types. For example, argument
                // 0.5 with both b values 0.5 runs action, but a b of 0 on second blocks it.
                if ((argument as Float) == (state as h1.g_2).b && otherState.b != 0.0f) {
                    action()
                }
            }
            else -> {
                val focusManager = first as FocusManager
                val keyboardController = second as app.textfield.A_2
                val viewModel = third as PainfulActivitiesViewModel
                val event = argument as PainfulActivityConfig
                // Focus is cleared before the state changes, and c() runs only for free-text
                // configs.
                focusManager.clearFocus(false)
                if (event.isFreeText) {
                    keyboardController.c()
                }
                viewModel.updateState(StateUpdateLambda(2, event, viewModel))
                val list = viewModel.uiState.value.selectedPainfulActivitiesList
                val hasFreeTextActivity = list.any { it.isFreeText }

                val stateHolder = viewModel.mutableUiState
                val currState = viewModel.mutableUiState.value
                // showOtherReasonText turns true when any selected activity is free text and false
                // otherwise.
                stateHolder.value = if (hasFreeTextActivity) {
                    currState.copy(showOtherReasonText = true)
                } else {
                    currState.copy(showOtherReasonText = false)
                }
            }
        }
    }
}
