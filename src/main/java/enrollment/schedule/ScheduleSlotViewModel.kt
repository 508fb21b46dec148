/*
 * Backs a booking step that loads open call slots for the checked languages, lets the user pick a
 * day and slot, and submits the pick. A load runs at construction and again on retry, checkbox
 * toggle or slot refresh, and each one goes through requestStep. requestStep fills the UI state,
 * the language list in slots and currentStepIndex. submitStep later sends that index with the
 * picked slot, so it relies on an earlier successful load. Both methods check the result type to
 * update state, show a toast or dialog, or navigate.
 */
package enrollment.schedule

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.booking.slot.AvailableSlot
import app.booking.slot.ScheduleInfo
import app.datetime.DateFormatter
import app.enrollment5.EnrollmentViewModel
import app.enrollment6.EnrollmentNavigation
import app.preferences2.MemberPreferences
import app.result.Result2 as DataResult
import app.result.ApiResultFallback as GenericError
import app.result.Unauthorized
import app.schedule2.ScheduleSlotLanguage
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import dates.formatDefaultDate
import enrollment.model.CancelledResult
import enrollment.model.EnrollmentReSubmit
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.ErrorNoInternetResult
import enrollment.scheduleslot.EnrollmentRepository
import enrollment.scheduleslot.GetEnrollmentScheduleSlotUseCase
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch
import sessionsetup.toNavigationOrNull
import java.util.TimeZone

/**
 * Drives the onboarding call slot step (slot_selection, slot_selection_weekly): the slots offered for the
 * checked languages, the picked day and slot, and the booking of the picked slot.
 */
class ScheduleSlotViewModel(
    private val slotRepository: GetEnrollmentScheduleSlotUseCase,
    private val enrollmentRepository: EnrollmentRepository,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
    val dateFormatter: DateFormatter,
) : BaseStepViewModel<ScheduleSlotUiState>() {

    /**
     * Read from the saved-state route once (the route the step is registered under), then replaced
     * whenever applyRoute supplies a new route.
     */
    private var args: EnrollmentEvent =
        savedStateHandle.toRoute<EnrollmentEvent.EnrollmentEventLeave>().let { EnrollmentEvent.fromKey(it.navigationKey)?.apply { type = it.type } ?: it }

    override val composeRoute: EnrollmentEvent
        get() = args

    override fun applyRoute(destination: EnrollmentEvent) {
        args = destination
    }

    /**
     * Language list whose checked keys filter the slot request. It is seeded from the initial
     * state and replaced by the languages each successful load returns. It is declared before init
     * so it is already set when the first load reads it.
     */
    var slots = state.value.languages

    init {
        getAvailableSlots()
    }

    fun getAvailableSlots() {
        // Each call starts a separate coroutine running requestStep in viewModelScope, so a load
        // is cancelled along with the view model.
        viewModelScope.launch {
            requestStep()
        }
    }

    /** The screen's route: applied as the step's route. */
    fun onScreenOpened(route: EnrollmentEvent) = handleStep(route)

    /** Reloads the slots for the languages last picked. */
    fun updateSlots() = getAvailableSlots()

    /** Loads the step again after an error. */
    fun onErrorTryAgainButtonClick() = getAvailableSlots()

    /** Leaves the enrollment for the hub after an activation error. */
    fun onBackToHubButtonClick() = navigateTo(backButtonConfig)

    /** Keeping the previous professional changes the slots offered, so they are loaded again. */
    fun onKeepPtCheckboxClick() {
        // Ignored while a load is running. Otherwise the flag flips first because requestStep
        // reads it as fetchLastSlots.
        if (state.value.isLoading) return
        updateState { copy(keepPtIsChecked = !keepPtIsChecked) }
        getAvailableSlots()
    }

    fun onSelectDay(day: String) {
        // The picked slot belonged to the previous day, so it is cleared when the day changes.
        updateState { copy(selectedDate = day, selectedSlot = null) }
    }

    fun onSlotSelected(slot: AvailableSlot) {
        // Picking a slot clears the missing-slot error that onNextScreenClick sets.
        updateState { copy(selectedSlot = slot, noSlotSelectedError = false) }
    }

    /** Updates the calendar header text for the shown range (start, end). */
    fun updateCalendarHeaderText(range: Pair<*, *>) {
        // The cast is unchecked: generic element types are erased, so a pair holding other types
        // is not rejected at this point.
        @Suppress("UNCHECKED_CAST")
        updateState(ScheduleSlotHandler(this, range as Pair<String, String>))
    }

    /** Books the picked slot; with none picked the step stays and shows the missing-slot error. */
    fun onNextScreenClick() {
        if (state.value.selectedSlot == null) {
            updateState { copy(noSlotSelectedError = true) }
            return
        }
        // The missing-slot check runs before launching, so submitStep only starts when a slot was
        // picked at click time.
        viewModelScope.launch { OnNextScreenClickContinuation(this@ScheduleSlotViewModel)() }
    }

    public override fun onPreviousStep() {
        updateState { copy(isLoading = false) }
        // Resets shouldFinishOnBack, which the no-internet branch of submitStep sets to true.
        shouldFinishOnBack = false
    }

    public override suspend fun requestStep() {
        updateState { copy(isLoading = true, hasErrors = false) }
        // Uses the timezone from the last load when it is non-empty, otherwise the device default.
        val tz = state.value.timezone?.takeIf { it.isNotEmpty() } ?: TimeZone.getDefault().id
        val args = composeRoute

        // The route's type is sent as patient id, or empty when null, and its navigationKey as
        // therapist id. Only the keys of checked languages go into categories.
        val result = slotRepository(
            categories = slots.filter { it.isChecked }.map { it.key },
            patientId = args.type.orEmpty(),
            therapistId = args.navigationKey,
            timeZoneId = tz,
            fetchLastSlots = state.value.keepPtIsChecked,
        )
        if (result is DataResult.Success) {
            val data = result.data
            val scheduleInfo = data.scheduleInfo?.let { info ->
                val groupedSchedules = info.availableDates.entries.associate { entry ->
                    entry.key to entry.value.copy(
                        slots = entry.value.slots.map {
                            // Each slot's timeRange is overwritten with its date spelled out as
                            // weekday, month name, day and year. The date keys of the map stay
                            // unchanged.
                            it.copy(timeRange = dateFormatter.format("EEEE, MMMM d, yyyy", it.date))
                        },
                    )
                }
                ScheduleInfo(HashMap(groupedSchedules))
            }

            updateState {
                // The default day is the earliest schedule's display date, or null when no
                // schedule info came back.
                copy(
                    isLoading = false,
                    languages = data.languages,
                    selectedDate = scheduleInfo?.earliestSchedule?.toDisplayDate(),
                    scheduleInfo = scheduleInfo,
                    timezone = data.timezone,
                    previousProfessional = data.previousProfessional,
                )
            }
            slots = data.languages
            // A slot the server already holds overrides that default day and becomes the picked
            // slot.
            data.selectedSlot?.let { selectedSlot ->
                updateState {
                    copy(
                        selectedDate = formatDefaultDate(selectedSlot.date),
                        selectedSlot = selectedSlot,
                    )
                }
            }
            onProgressUpdate(data.progress)
            // The returned version is kept as currentStepIndex, and submitStep sends it back.
            currentStepIndex = data.version
            // Writes the previous step to EnrollmentViewModel's shared currentDestination, which
            // is visible outside this instance.
            EnrollmentViewModel.currentDestination = EnrollmentEvent.fromStep(data.previousStep)
        }
        // The result checks are separate ifs, not an else chain. A required step that maps to no
        // navigation passes null to navigateToDestination.
        if (result is EnrollmentReSubmit) {
            navigateToDestination(result.requiredStep?.toNavigationOrNull())
        }
        if (result is CancelledResult) {
            navigateTo(backButtonConfig)
        }
        if (result is GenericError) {
            // Of the non-success results, only this one clears isLoading. It sets hasErrors so the
            // retry button can reload.
            updateState { copy(isLoading = false, hasErrors = true) }
        }
        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
    }

    public override suspend fun submitStep() {
        // Hides any earlier toast before the request goes out.
        updateState { copy(isSubmitting = true, isToShowToast = false) }

        val version = currentStepIndex
        val slot = state.value.selectedSlot
        // Unlike requestStep, the booking always sends the device timezone, not the one from the
        // last load.
        val tz = TimeZone.getDefault().id
        val args = composeRoute
        val keepPtIsChecked = state.value.keepPtIsChecked

        // Languages come from the UI state, which the last successful load set to the same list as
        // slots.
        val selectedLanguages = state.value.languages.filter { it.isChecked }
        val result = enrollmentRepository.submitSchedule(
            version,
            args.type.orEmpty(),
            args.navigationKey,
            slot,
            tz,
            keepPtIsChecked,
            selectedLanguages,
        )
        if (result is DataResult.Success) {
            val submitResult = result.data as EnrollmentNavigation
            // The enrolled toast shows only when readyToOnboard is true. Otherwise the toast is
            // cleared before moving on to nextStep.
            updateState {
                copy(
                    isSubmitting = false,
                    isToShowToast = submitResult.readyToOnboard,
                    activeToast = if (submitResult.readyToOnboard) EnrollmentToast.YOU_ARE_ENROLLED else null,
                )
            }
            navigateToDestination(submitResult.nextStep)
        }
        if (result is EnrollmentReSubmit) {
            updateState { copy(isSubmitting = false, isToShowToast = false, activeToast = null) }
            navigateToDestination(result.requiredStep?.toNavigationOrNull())
        }
        if (result is CancelledResult) {
            navigateTo(backButtonConfig)
        }
        if (result is EnrollmentValidateEligibility) {
            updateState { copy(isSubmitting = false, isToShowToast = false, activeToast = null) }
            // The toast is cleared and a dialog with the redirect link is shown, without leaving
            // the step.
            showLinkDialog(result.redirectUrl)
        }
        if (result is Unauthorized) {
            // Hands the stored member preferences to onAppSharedPreferencesReady.
            onAppSharedPreferencesReady(appSharedPreferences)
        }
        if (result is GenericError) {
            updateState {
                copy(
                    isSubmitting = false,
                    isToShowToast = true,
                    activeToast = EnrollmentToast.GENERIC_ERROR,
                )
            }
        }
        if (result is ErrorNoInternetResult) {
            updateState { copy(isSubmitting = false) }
            // Set before navigating back. onPreviousStep sets it to false again.
            shouldFinishOnBack = true
            navigateTo(backButtonConfig)
        }
    }

    /**
     * This is a getter, so each read builds a new ScheduleSlotUiState instead of returning the
     * current state.
     */
    override val uiState get() = ScheduleSlotUiState()
}
