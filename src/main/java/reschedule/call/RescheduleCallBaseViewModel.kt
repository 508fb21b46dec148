/*
 * Shared view-model base for the reschedule call screens: it reads the session id from the saved
 * state, logs analytics events on leave and on success, and posts the chosen slot and therapist to
 * the repository. Subclasses supply the step name and the three state setters; the defaults do
 * nothing, so without overrides the base only logs and navigates. A submit turns submitting on,
 * then on success hides the toast and navigates back, and on error shows the toast; both branches
 * turn submitting off.
 */
package reschedule.call

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bodymass.BodyMassRepository
import app.booking.slot.AvailableSlot
import uistate.UiState
import app.navigation12.BaseStateViewModel
import app.result.Result2
import kotlinx.coroutines.launch
import miritec.LocalMiriTecInfoUseCase
import reschedule.call.navigation.Func7
import java.util.TimeZone

abstract class RescheduleCallBaseViewModel<T : UiState>(
    private val rescheduleRepository: BodyMassRepository,
    private val analyticsHolder: LocalMiriTecInfoUseCase,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<T>() {

    /**
     * Read on first use, so the saved state is queried once per instance.
     */
    protected val rescheduleId: String by lazy {
        savedStateHandle.getSessionId()
    }

    protected open fun getStepName(): String = ""
    protected open fun setSubmitting(isSubmitting: Boolean) {}
    protected open fun setBottomSheetShown(isShown: Boolean) {}
    protected open fun setToastShown(isShown: Boolean) {}

    fun onLeave() {
        val stepName = getStepName()

        analyticsHolder.source.logEventWithDefaults(
            "MA_reschedule_ob_call_leave",
            "Reschedule OB call",
            mapOf("step" to stepName),
        )

        setBottomSheetShown(false)
        navigateTo(Func7.Leave)
    }

    fun sendRescheduleInformation(
        slot: AvailableSlot,
        therapistId: String
    ) {
        setSubmitting(true)

        viewModelScope.launch {
            // The device's default zone id at the moment of submit is sent with the slot.
            val systemTimezoneId = TimeZone.getDefault().id
            val result = rescheduleRepository.postBodyMass(
                sessionId = rescheduleId,
                slot = slot,
                therapistId = therapistId,
                timezone = systemTimezoneId
            )

            // The toast is hidden before navigating so an earlier error toast does not remain.
            if (result is Result2.Success) {
                analyticsHolder.source.logEventWithDefaults(
                    "MA_reschedule_ob_call_success",
                    "Reschedule OB call"
                )

                setToastShown(false)
                setSubmitting(false)

                navigateTo(Func7.Back)
            }

            if (result is Result2.ErrorResult) {
                setToastShown(true)
                setSubmitting(false)
            }
        }

    }

}
