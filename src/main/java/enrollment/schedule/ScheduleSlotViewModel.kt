package enrollment.schedule

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.booking.slot.ScheduleInfo
import app.datetime.DateFormatter
import app.preferences2.MemberPreferences
import app.result.Result2 as DataResult
import app.result.ApiResultFallback as GenericError
import app.result.Unauthorized
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import dateutils.toCalendarHeader
import enrollment.flow.EnrollmentFlow
import enrollment.mapper.toNavigation
import enrollment.model.CancelledResult
import enrollment.model.ErrorNoInternetResult
import enrollment.model.MessageResult
import enrollment.model.NavigationResult
import enrollment.scheduleslot.EnrollmentRepository
import enrollment.scheduleslot.ScheduleSlotUseCaseDependencies
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch
import java.util.TimeZone

class ScheduleSlotViewModel(
    private val slotRepository: ScheduleSlotUseCaseDependencies,
    private val enrollmentRepository: EnrollmentRepository,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
    private val dateFormatter: DateFormatter,
) : BaseStepViewModel<ScheduleSlotUiState>() {
    override var composeRoute: EnrollmentEvent =
        savedStateHandle.toRoute<EnrollmentEvent.EnrollmentEventLeave>()
    /**
     * Read once when the view model is built; requestStep filters this list, while submitStep
     * filters the languages in the current state.
     */
    private var slots = uiState.value.languages

    fun getAvailableSlots() {
        viewModelScope.launch {
            requestStep()
        }
    }

    /**
     * Clearing shouldFinishOnBack makes back return to the previous step instead of finishing.
     */
    public override fun onPreviousStep() {
        updateState { copy(isLoading = false, shouldNavigateToPrevious = true) }
        shouldFinishOnBack = false
    }

    public override suspend fun requestStep() {
        updateState { copy(isLoading = true, hasError = false) }
        // Until a response supplies data.timezone, the device's default zone is sent; later calls
        // reuse the zone stored from the last success.
        val tz = uiState.value.timezone ?: TimeZone.getDefault().id
        val args = composeRoute

        val result = slotRepository.fetchAvailableSlots(
            languages = slots.filter { it.isChecked }.map { it.key },
            startDate = args.label,
            endDate = args.patientId,
            timezone = tz,
            keepPtIsChecked = uiState.value.keepPtIsChecked,
        )
        if (result is DataResult.Success) {
            val data = result.data
            // Rebuilds the schedule so each slot's timeRange holds its date formatted as full
            // weekday, month name, day and four-digit year.
            val scheduleInfo = data.scheduleInfo?.let { info ->
                val groupedSchedules = info.schedulesByDay.entries.orEmpty().associate { entry ->
                    entry.key to entry.value.copy(
                        slots = entry.value.slots.map {
                            it.copy(timeRange = dateFormatter.format("EEEE, MMMM d, yyyy", it.date))
                        },
                    )
                }
                ScheduleInfo(groupedSchedules)
            }

            updateState {
                copy(
                    isLoading = false,
                    languages = data.languages,
                    selectedDate = scheduleInfo?.earliestSchedule?.toDisplayDate(),
                    sortedSlotsByDate = scheduleInfo,
                    timezone = data.timezone,
                    isSchedulingAsProfessional = data.previousProfessional,
                )
            }
            // Runs after the general update so a slot already chosen on the server overrides the
            // earliest-schedule date set just above.
            data.selectedSlot?.let { selectedSlot ->
                updateState {
                    copy(
                        selectedDate = selectedSlot.date.toCalendarHeader(),
                        selectedSlot = selectedSlot,
                    )
                }
            }
            progressUpdated(data.progress)
            // The version from this response is sent back as the version argument when the
            // schedule is submitted.
            currentStepIndex = data.version
            EnrollmentFlow.currentDestination = EnrollmentEvent.fromNavigation(data.previousStep)
        }
        if (result is NavigationResult) {
            navigateTo(result.navigation?.toNavigation())
        }
        if (result is CancelledResult) {
            navigateToRoute(exitRoute)
        }
        if (result is GenericError) {
            updateState { copy(isLoading = false, hasError = true) }
        }
        if (result is ErrorNoInternetResult) {
            updateState { copy(isLoading = false, hasNoInternet = true) }
        }
    }

    public override suspend fun submitStep() {
        // Readiness is cleared up front so a stale true value from an earlier attempt is not shown
        // while this one runs.
        updateState { copy(isSubmitting = true, isOnboardingReady = false) }

        val version = currentStepIndex
        val slot = uiState.value.selectedSlot
        val tz = TimeZone.getDefault().id
        val args = composeRoute
        val keepPtIsChecked = uiState.value.keepPtIsChecked

        val selectedLanguages = uiState.value.languages.filter { it.isChecked }
        val result = enrollmentRepository.submitSchedule(
            version,
            args.label,
            args.patientId,
            slot,
            tz,
            keepPtIsChecked,
            selectedLanguages,
        )
        if (result is DataResult.Success) {
            val submitResult = result.data
            updateState {
                copy(
                    isSubmitting = false,
                    isOnboardingReady = submitResult.readyToOnboard,
                    toast = EnrollmentToast.YOU_ARE_ENROLLED,
                )
            }
            // State, including the enrolled toast, is updated before navigating to the next step.
            navigateTo(submitResult.nextStep)
        }
        if (result is NavigationResult) {
            val navigation = result.navigation?.toNavigation()
            updateState { copy(isSubmitting = false, isOnboardingReady = false, toast = null) }
            navigateTo(navigation)
        }
        if (result is CancelledResult) {
            navigateToRoute(exitRoute)
        }
        if (result is MessageResult) {
            val message = result.message
            updateState { copy(isSubmitting = false, isOnboardingReady = false, toast = null) }
            showErrorMessage(message)
        }
        if (result is Unauthorized) {
            // A rejected session ends with a logout that uses the member preferences.
            logout(appSharedPreferences)
        }
        if (result is GenericError) {
            updateState {
                copy(
                    isSubmitting = false,
                    isOnboardingReady = true,
                    toast = EnrollmentToast.GENERIC_ERROR,
                )
            }
        }
        if (result is ErrorNoInternetResult) {
            updateState { copy(hasNoInternet = true, isSubmitting = false) }
            // After a connection failure, back finishes instead of returning to the previous step.
            shouldFinishOnBack = true
        }
    }

    override val uiState get() = ScheduleSlotUiState()
}
