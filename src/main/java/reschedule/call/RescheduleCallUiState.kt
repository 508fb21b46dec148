/*
 * Immutable state for the reschedule-call screen, replaced through copy by the view models. With
 * the defaults, a fresh state keeps the current therapist, has no page, loader, toast or sheet
 * showing, marks any toast as an error and holds an empty therapist list.
 */
package reschedule.call

import app.calendar.reschedule.RescheduleCallPageUi
import uistate.UiState
import therapist.PhysicalTherapistOption

data class RescheduleCallUiState(
    val rescheduleCallPageUi: RescheduleCallPageUi? = null,
    val keepPtIsChecked: Boolean = true,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isSubmitting: Boolean = false,
    val noSlotSelectedError: Boolean = false,
    val isToastError: Boolean = true,
    val isToShowToast: Boolean = false,
    val isToShowBottomSheet: Boolean = false,
    val therapists: List<PhysicalTherapistOption> = emptyList(),
    val stringToastResId: Int = com.talratix.guarda.R.string.reschedule_call_error_toast
) : UiState()
