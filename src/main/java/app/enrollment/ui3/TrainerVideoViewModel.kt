package app.enrollment.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.ext.fromJson
import app.layout.RemappingEncoder
import app.pair.toDecodedURL
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import notifications.NotificationStatus
import trainer2.PersonalTrainer

class TrainerVideoViewModel(
    private val notificationPermissions: NotificationStatus,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel() {

    /**
     * Decoded once from saved state; composeRoute and addRoute both start from it.
     */
    val trainerArgs = savedStateHandle.toRoute<EnrollmentEvent.Route>()

    override var composeRoute: EnrollmentEvent = trainerArgs

    init {
        addRoute(trainerArgs)

        stateHolder.update {
            // The trainer argument is URL-encoded JSON, the reverse of toVideoRequest. A null
            // argument leaves selectedTrainer null.
            it.copy(
                selectedTrainer = trainerArgs.trainer?.let { encoded ->
                    encoded.toDecodedURL().fromJson(PersonalTrainer::class.java)
                }
            )
        }
    }

    override fun createDefaultState(): RemappingEncoder {
        return TrainerVideoUiState()
    }
}
