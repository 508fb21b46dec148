/*
 * Picks the start route for a session screen in a coroutine launched at construction and writes it
 * into a copy of the state. The activity type, whether the end activity was performed, whether a
 * mood pulse is set to show after, and whether a timer session is ongoing together choose the
 * route.
 */
package app.ui.hilt

import androidx.lifecycle.viewModelScope
import app.loki.ui2.isTrue
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import kotlinx.coroutines.launch

class SessionViewModel(
    useCase: GetFenriTixDetailsFromDbUseCase,
) : BaseStateViewModel<SessionUiState>() {

    init {
        viewModelScope.launch {
            val fenriTixDetails = useCase.getFenriTixDetails()
            val type = fenriTixDetails.activityDetails.preview?.type
            val isPhoenixActivity = type == ActivityType.PHOENIX ||
                type == ActivityType.PHOENIX_MINDFULNESS
            val isMediaActivity = type == ActivityType.MEDIA
            val endSessionActivityPerformed =
                fenriTixDetails.activityPerformed == ActivityPerformed.END_ACTIVITY
            // Media activities count as a success flow too, under the same end-activity condition
            // as the two phoenix types.
            val isPhoenixSuccessFlow =
                (isPhoenixActivity && endSessionActivityPerformed) ||
                    (isMediaActivity && endSessionActivityPerformed)

            val endFlowAfterFinishedActivity =
                fenriTixDetails.activityDetails.showMoodPulse?.after.isTrue()

            val isPulseActivityAfterEnd =
                isPhoenixSuccessFlow && endFlowAfterFinishedActivity

            // Order matters: a PHOENIX activity that ended with an after mood pulse goes to
            // sessionMoodRoute even while a timer runs, and one without that pulse goes to the
            // timer route before the success page.
            val startDestination = when {
                type == ActivityType.MOOD_RECAP -> "sessionMoodRoute"
                isPulseActivityAfterEnd -> "sessionMoodRoute"
                fenriTixDetails.isTimerSessionOnGoing -> "sessionTimerRoute"
                isPhoenixSuccessFlow -> "sessionSuccessPage"
                else -> "evveVioRoute"
            }

            state.value = state.value.copy(startDestination = startDestination)
        }
    }

    override val uiState: SessionUiState get() = SessionUiState(startDestination = null)
}
