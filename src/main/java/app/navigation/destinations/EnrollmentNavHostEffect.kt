/*
 * Applies one enrollment event to shared UI state. For the start event, it clears both exit-sheet
 * flags and sets the button flag through the view model. For every non-null event, it picks a
 * title resource and copies the event's enabled flag into the MutableStates owned by
 * EnrollmentNavHost. A null event changes nothing.
 */
package app.navigation.destinations

import androidx.compose.runtime.MutableState
import app.enrollment5.EnrollmentViewModel
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType
import enrollment.step.EnrollmentEvent

internal suspend fun EnrollmentNavHostEffect(
    event: EnrollmentEvent?,
    viewModel: EnrollmentViewModel,
    titleRes: MutableState<Int?>,
    unit: String,
    enabled: MutableState<Boolean>
) {
    event?.let { currentEvent ->
        if (currentEvent is EnrollmentEvent.EnrollmentEventStart) {
            viewModel.updateState {
                // The first copy clears one exit-sheet flag and the second copy clears the other,
                // so the returned state has both false.
                val copy = copy(
                    isToShowExitBottomSheet = false
                )
                copy.copy(
                    isToShowExitSkipBottomSheet = false
                )
            }
            viewModel.updateState {
                copy(
                    button = true
                )
            }
        }
        // Done and skip screens use a title that depends on the member's unit
        val newTitle = when (currentEvent) {
            is EnrollmentEvent.EnrollmentEventDone,
            is EnrollmentEvent.EnrollmentEventSkip -> {
                // Only a unit equal to BLOOM's value string gets the first title, and every other
                // unit gets the welcome text.
                if (unit == MemberUnitType.BLOOM.value) {
                    2131952716
                } else {
                    R.string.text_welcome_chat_rebranding
                }
            }

            else -> currentEvent.titleRes
        }
        // A null titleRes is stored as is, and EnrollmentScreenContent then shows an empty title.
        titleRes.value = newTitle
        enabled.value = currentEvent.enabled
    }
}
