package app.enrollment.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.ext.fromJson
import app.pair.urlDecode
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import notifications.NotificationStatus
import trainer2.PersonalTrainer

class TrainerVideoViewModel(
    private val notificationPermissions: NotificationStatus,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<TrainerVideoUiState>() {

    /**
     * Decoded once from saved state; composeRoute and addRoute both start from it.
     */
    val trainerArgs = savedStateHandle.toRoute<EnrollmentEvent.Route>()

    override var composeRoute: EnrollmentEvent = trainerArgs

    init {
        handleStep(trainerArgs)

        updateState {
            // The trainer argument is URL-encoded JSON, the reverse of toVideoRequest. A null
            // argument leaves selectedTrainer null.
            copy(
                selectedTrainer = trainerArgs.trainer?.let { encoded ->
                    encoded.urlDecode().fromJson(PersonalTrainer::class.java)
                }
            )
        }
    }

    override fun applyRoute(destination: EnrollmentEvent) {
        composeRoute = destination
    }

    override val uiState: TrainerVideoUiState get() {
        return TrainerVideoUiState()
    }
}
