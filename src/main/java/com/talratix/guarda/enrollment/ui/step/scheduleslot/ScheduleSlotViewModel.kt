/*
 * Runs the schedule-slot enrollment step by holding a ScheduleSlotState and replacing it through
 * copies, so each setState keeps every field it does not name. requestStep sends the selected slot
 * ids, clinic, phone, time zone and language to the repository. On success it folds the returned
 * step into the state and records the next step, the version and the fallback navigation.
 * submitStep sends that version, the selected slots and any international data to the submitter,
 * then turns each result type into a toast, navigation, message, sign-out or failover flag. An
 * OutdatedStep on submit sets resubmit and isFailOverState, and resetSubmitted clears both.
 */
package com.talratix.guarda.enrollment.ui.step.scheduleslot

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import callsession.callSessionIdOf

import com.talratix.guarda.enrollment.ui.EnrollmentViewModel
import com.talratix.guarda.enrollment.ui.step.EnrollmentStepRoutes
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast

import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.launch

import navigation.toDestination

import network.ApiResult
import network.NetworkError
import network.SessionExpired

import app.preferences2.MemberPreferences as AppSharedPreferences

import remote.HttpAuthUnauthorized
import remote.HttpError
import remote.HttpWarning
import remote.OutdatedStep

import slotdata.ScheduleSlotRepository
import slotdata.ScheduleSlotSubmitter

import slotmodel.ScheduleSlotStep
import slotmodel.Slot

import slotstate.ScheduleSlotState

import step.StepViewModel

import stepmodel.SubmitResult

class ScheduleSlotViewModel(
    private val repository: ScheduleSlotRepository,
    private val submitter: ScheduleSlotSubmitter,
    private val appSharedPreferences: AppSharedPreferences,
    private val savedStateHandle: SavedStateHandle,
) : StepViewModel() {

    /**
     * This is read once from the state at construction; requestStep takes its selected ids from
     * here, while submitStep reads the slots from the current state.
     */
    var availableSlots: List<Slot> = (state.value as ScheduleSlotState).slots
    var stepRoute: String = EnrollmentStepRoutes.SCHEDULE_SLOT.route
    override fun getRoute() = stepRoute

    override fun createInitialState() = ScheduleSlotState()

    /**
     * This undoes what an OutdatedStep result sets, clearing both the failover flag and resubmit.
     */
    override fun resetSubmitted() {
        setState(
            (state.value as ScheduleSlotState).copy(
                isFailOverState = false,
            )
        )
        resubmit = false
    }

    override suspend fun requestStep() {
        setState((state.value as ScheduleSlotState).copy(isLoading = true))

        // A time zone kept in the state wins; the device default ID is used only when it is null.
        val timeZone = (state.value as ScheduleSlotState).timeZone ?: TimeZone.getDefault().id
        val clinicId = StepViewModel.getClinicId()
        val phoneNumber = StepViewModel.getPhoneNumber()
        // Only the ids of selected slots are sent, so with nothing selected an empty list goes to
        // the repository.
        val selectedSlot = availableSlots
            .filter { it.isSelected }
            .map { it.id }
        // Falls back to the device language when no app locale is set
        val appLanguage = AppCompatDelegate.getApplicationLocales().get(0)?.language
        // With app locales set to "pt-BR", the result is "pt"; an empty locale list gives null, so
        // the device language is used.
        val language = if (appLanguage.isNullOrBlank()) Locale.getDefault().language else appLanguage

        val result = repository.fetchSlots(
            selectedSlot,
            clinicId,
            phoneNumber,
            timeZone,
            language
        )

        // The result checks are separate ifs, and only this Success branch sets isLoading back to
        // false.
        if (result is ApiResult.Success<*>) {
            // This cast assumes Success carries a ScheduleSlotStep; any other payload throws
            // ClassCastException.
            val nextStep = result.data as ScheduleSlotStep
            val spokenEnrollmentData = nextStep.spokenEnrollmentData

            setState(
                (state.value as ScheduleSlotState).copy(
                    isLoading = false,
                    consultantName = nextStep.consultantName,
                    callSessionId = spokenEnrollmentData?.callSession()?.sessionId(),
                    spokenEnrollmentData = spokenEnrollmentData,
                    isWaitingForGordon = nextStep.isWaitingForGordon,
                )
            )

            // This runs after the state update above, so for international enrollment its
            // callSessionId replaces the one taken from the spoken data.
            nextStep.internationalEnrollmentData?.let { internationalEnrollmentData ->
                setState(
                    (state.value as ScheduleSlotState).copy(
                        callSessionId = callSessionIdOf(internationalEnrollmentData.session),
                        internationalEnrollmentData = internationalEnrollmentData,
                    )
                )
            }

            setNextStep(nextStep.step)
            // submitStep sends this stored version back to the submitter.
            version = nextStep.version
            EnrollmentViewModel.fallbackNavigation = nextStep.fallbackNavigation
        }

        if (result is HttpError) {
            navigateToDestination(result.body?.toDestination())
        }

        if (result is HttpAuthUnauthorized) {
            navigate(navigator)
        }

        if (result is NetworkError) {
            // A network failure only marks the state offline and leaves the loaded data untouched.
            setState((state.value as ScheduleSlotState).copy(isOffline = true))
        }

        if (result is OutdatedStep) {
            setState(
                (state.value as ScheduleSlotState).copy(
                    isFailOverState = true
                )
            )
        }
    }

    override suspend fun submitStep() {
        // isBackNavigation is cleared first so a value from an earlier outcome does not carry into
        // this submission.
        setState(
            (state.value as ScheduleSlotState).copy(
                isSubmitting = true,
                isBackNavigation = false,
            )
        )

        val stepVersion = version
        val internationalEnrollmentData = (state.value as ScheduleSlotState).internationalEnrollmentData
        val clinicId = StepViewModel.getClinicId()
        val phoneNumber = StepViewModel.getPhoneNumber()
        // Unlike requestStep, the submission always uses the device time zone, not the state's
        // timeZone.
        val zoneId = TimeZone.getDefault().id
        val slots = (state.value as ScheduleSlotState).slots
            .filter { it.isSelected }

        val result = submitter.submit(
            stepVersion,
            clinicId,
            phoneNumber,
            internationalEnrollmentData,
            zoneId,
            slots,
        )

        if (result is ApiResult.Success<*>) {
            val nextState = result.data as SubmitResult
            // showToast also ends the submitting state before navigation starts.
            showToast(nextState.isBackNavigation, EnrollmentToast.YOU_ARE_ENROLLED)
            navigateToDestination(nextState.destination)
        }

        if (result is HttpError) {
            val destination = result.body?.toDestination()
            // With no toast and no back navigation, this only clears isSubmitting and any pending
            // toast before navigating.
            showToast(false, null)
            navigateToDestination(destination)
        }

        if (result is HttpAuthUnauthorized) {
            navigate(navigator)
        }

        if (result is HttpWarning) {
            val message = result.message
            showToast(false, null)
            showMessage(message)
        }

        if (result is SessionExpired) {
            signOut(appSharedPreferences)
        }

        if (result is NetworkError) {
            // The generic error toast is shown with isBackNavigation set to true.
            showToast(true, EnrollmentToast.GENERIC_ERROR)
        }

        if (result is OutdatedStep) {
            // Loading and submitting are both cleared so the failover view replaces any progress
            // indicator.
            setState(
                (state.value as ScheduleSlotState).copy(
                    isLoading = false,
                    isFailOverState = true,
                    isSubmitting = false,
                )
            )
            resubmit = true
        }
    }

    fun getAvailableSlots() {
        // The launch runs in viewModelScope, so the fetch is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            requestStep()
        }
    }

    /**
     * Every submit outcome that shows a toast passes through here, which is how isSubmitting goes
     * back to false.
     */
    fun showToast(isBackNavigation: Boolean, toast: EnrollmentToast?) {
        setState(
            (state.value as ScheduleSlotState).copy(
                isSubmitting = false,
                isBackNavigation = isBackNavigation,
                enrollmentToastMessage = toast,
            )
        )
    }
}
