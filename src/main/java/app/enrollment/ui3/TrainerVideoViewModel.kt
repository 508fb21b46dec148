package app.enrollment.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ext.fromJson
import app.pair.urlDecode
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch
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

    /** Skips the video: the next step opens, or, with notifications off, the sheet that offers the settings. */
    fun onSkip() {
        updateState { copy(hasSkipped = true) }
        if (notificationPermissions.notificationsEnabled()) {
            onContinue()
        } else {
            updateState { copy(isBottomSheetVisible = true) }
        }
    }

    /** The sheet is closed: the enrollment goes on to the next step. */
    fun onContinue() {
        viewModelScope.launch { OnResumeCoroutine(this@TrainerVideoViewModel).invoke() }
    }

    /** Back from the settings with notifications on while the sheet shows: the enrollment goes on. */
    fun onResume() {
        if (state.value.isBottomSheetVisible && notificationPermissions.notificationsEnabled()) {
            onContinue()
        }
    }

    override val uiState: TrainerVideoUiState get() {
        return TrainerVideoUiState()
    }
}
