/*
 * Dispatches on caseIndex to one of eight click actions, from requesting the education level sheet
 * to ending a chat session, with target and argument cast to each case's types. Index 7, and any
 * other value outside 0 to 6, runs the trainer picking branch. Wrong types throw
 * ClassCastException at invocation.
 */
package profile.ui.editprofile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.care.model.Milestone
import chat.phoenix.text.PhoenixTextChatViewModel
import app.compose.screen.ComposeState
import app.enrollment.ui3.TrainerPickingViewModel
import move.home.MoveHomeUiState
import app.move.home.MoveHomeViewModel
import app.screens4.DraraRoViewModel
import com.talratix.guarda.legal.documents.ui.LegalDocumentsActivity
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import i5.J_2

class NavigationAction(
    private val caseIndex: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val ds0 = target as FocusManager
                val l0 = argument as (BottomSheetIds, Boolean) -> Unit
                ds0.clearFocus(false)
                l0(BottomSheetIds.EDUCATION_LEVEL, true)
            }
            1 -> {
                val navController1 = target as J_2
                val activity1 = argument as LegalDocumentsActivity
                // The activity is finished only when i() returns false.
                if (!navController1.i()) {
                    activity1.finish()
                }
            }
            2 -> {
                val vm2 = target as MoveHomeViewModel
                val state2 = argument as MoveHomeUiState
                // The wheel picker flag is reset before the referral condition is tracked. A
                // missing condition is tracked as an empty string.
                vm2.wheelPickerState.value = false
                vm2.referralProgramEvents.trackCondition(
                    state2.referralInformation?.condition.orEmpty(),
                )
            }
            3 -> {
                val callback = target as (Milestone) -> Unit
                callback(argument as Milestone)
            }
            4 -> {
                val isUserIdEmpty = target as MutableState<Boolean>
                val text = argument as MutableState<Any?>
                // Resets both states: the flag to false and the text to null.
                isUserIdEmpty.value = false
                text.value = null
            }
            5 -> {
                val vm5 = target as DraraRoViewModel
                val navigateHome = argument as () -> Unit
                // The back event is logged first, then navigateHome runs.
                vm5.analytics.trackDraraRo("MA_care_journey_back")
                navigateHome()
            }
            6 -> {
                val ds6 = target as FocusManager
                val vm6 = argument as PhoenixTextChatViewModel
                ds6.clearFocus(false)
                // A started session is ended. Otherwise nothing is ended, and the state is marked
                // with an initialization error instead.
                if (vm6.isSessionStarted) {
                    vm6.endSession()
                } else {
                    val current6 = vm6.stateHolder.value
                    vm6.stateHolder.setValue(
                        current6.copy(
                            isInitializationError = true,
                        ),
                    )
                }
            }
            else -> {
                val vm8 = target as TrainerPickingViewModel
                val viewState8 = argument as ComposeState
                // The exit dialog is shown only when the state's size is above zero; a size of
                // zero leaves the view unchanged.
                val hasSteps8 = viewState8.size > 0
                if (hasSteps8) {
                    vm8.updateState { copy(isExitDialogVisible = true) }
                }
            }
        }
    }
}
