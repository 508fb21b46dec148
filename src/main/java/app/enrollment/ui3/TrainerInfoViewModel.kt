/*
 * Runs the trainer step of enrollment. init restores the step index and any chosen trainer from
 * the navigation route. onSelectTrainer then either submits at once or shows a notifications
 * sheet, and onDisallowPermissions or onResume finish that deferred choice using the
 * selectedTrainer held in state. submit keeps isSubmitting true while the use case runs and turns
 * each result type into navigation, a link dialog or an error toast. Every state change replaces
 * state.value with a copy.
 */
package app.enrollment.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ext.fromJson2
import app.pair.decodePercentSafe
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.model.EnrollmentReSubmit
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.ErrorNoInternetResult
import app.enrollment6.Navigation
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import enrollment.trainer.usecases.SubmitEnrollmentTrainerUseCase
import kotlinx.coroutines.launch
import notifications.NotificationStatus
import sessionsetup.toNavigationOrNull
import trainer2.PersonalTrainer

class TrainerInfoViewModel(
    private val notificationPermissions: NotificationStatus,
    private val enrollmentRepository: SubmitEnrollmentTrainerUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<TrainerInfoUiState>() {

    override var composeRoute: EnrollmentEvent

    init {
        val route = savedStateHandle.toRoute<EnrollmentEvent.TrainerStep>()
        composeRoute = route
        handleStep(route)
        currentStepIndex = route.stepIndex

        // The selected trainer travels in the route as percent-encoded JSON.
        val selectedTrainerJson = route.selectedTrainerJson
        // Without JSON, selectedTrainer stays null, so the sheet handlers later submit nothing.
        val selectedTrainer = if (selectedTrainerJson != null) {
            // Undoes the percent encoding applied by TrainerPageContent before parsing; the cast
            // throws if fromJson2 returns another type.
            fromJson2(PersonalTrainer::class.java, selectedTrainerJson.decodePercentSafe()) as PersonalTrainer
        } else {
            null
        }
        state.value = state.value.copy(selectedTrainer = selectedTrainer)
    }

    override val uiState get() = TrainerInfoUiState()

    override fun applyRoute(destination: EnrollmentEvent) {
        composeRoute = destination
    }

    fun onSelectTrainer(trainer: PersonalTrainer) {
        // Only image media with notifications off asks first; a video trainer, or an image trainer
        // with notifications on, is submitted straight away.
        val shouldPrompt = trainer.videoSource is MediaSource.Image && !notificationPermissions.notificationsEnabled()
        if (shouldPrompt) {
            state.value = state.value.copy(isBottomSheetVisible = true)
        } else {
            viewModelScope.launch {
                submit(trainer)
            }
        }
    }

    /** "Not now" on the notifications sheet: the trainer is picked without them. */
    fun onDisallowPermissions() {
        val trainer = state.value.selectedTrainer ?: return
        viewModelScope.launch { DisallowPermissionsCoroutine(this@TrainerInfoViewModel, trainer).invoke() }
    }

    /** Back from the settings with notifications on while the sheet shows: the trainer is picked. */
    fun onResume() {
        // The sheet check keeps a plain resume from submitting, and with notifications still off
        // the sheet stays open for a choice.
        if (state.value.isBottomSheetVisible && notificationPermissions.notificationsEnabled()) {
            viewModelScope.launch { ResumeCoroutine(this@TrainerInfoViewModel).invoke() }
        }
    }

    suspend fun submit(trainer: PersonalTrainer) {
        // Clears any earlier error before the suspending call, so the view shows only progress.
        state.value = state.value.copy(isSubmitting = true, hasError = false)

        val result = enrollmentRepository.submit(currentStepIndex, trainer)

        if (result is Result2.Success) {
            val response = result.data
            val next = response.nextStep

            val media = trainer.videoSource

            // Image trainers go straight to completion with the next step's type and key, while
            // other media go through a video request; a null next step gives empty strings.
            if (media is MediaSource.Image) {
                navigateToKey(
                    EnrollmentEvent.Complete().navigationKey,
                    Navigation(next?.type.orEmpty(), next?.key.orEmpty())
                )
            } else {
                navigateWith(toVideoRequest(trainer, next?.type.orEmpty(), next?.key.orEmpty()))
            }
        }
        if (result is EnrollmentReSubmit) {
            // A missing or unmappable required step reaches navigateToDestination as null.
            val nextStep = result.requiredStep?.toNavigationOrNull()
            state.value = state.value.copy(
                isSubmitting = false,
                hasError = false,
                activeToast = null
            )
            navigateToDestination(nextStep)
        }
        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
        if (result is EnrollmentValidateEligibility) {
            val redirectUrl = result.redirectUrl
            state.value = state.value.copy(
                isSubmitting = false,
                hasError = false,
                activeToast = null
            )
            showLinkDialog(redirectUrl)
        }
        if (result is NetworkUnavailableResult) {
            onAppSharedPreferencesReady(appSharedPreferences)
        }
        // hasError and the generic toast stay set until the next submit clears them.
        if (result is ApiResultFallback) {
            state.value = state.value.copy(
                isSubmitting = false,
                hasError = true,
                activeToast = EnrollmentToast.GENERIC_ERROR
            )
        }

        // Runs after every branch, so success, no-internet and network-unavailable results, which
        // never reset the flag themselves, still end with isSubmitting false.
        state.value = state.value.copy(isSubmitting = false)
    }

    companion object {
        const val STATE_VERSION = 0
    }
}
