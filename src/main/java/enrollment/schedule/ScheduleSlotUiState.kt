/*
 * Holds the immutable screen state for choosing an enrollment schedule slot: loading and error
 * flags for fetching, submitting and activation, toast display, language options, the chosen date
 * and slot, and calendar display settings. ScheduleSlotHandler derives new states from it with
 * copy.
 */
package enrollment.schedule

import com.talratix.guarda.common.ui.calendar.CalendarViewType
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import dates.formatDefaultDate as formatDate
import app.schedule2.ScheduleSlotLanguage
import app.booking.slot.AvailableSlot
import app.booking.slot.ScheduleInfo
import java.util.Date
import uistate.UiState

/**
 * The default for todayDate is computed from the current date each time an instance is built
 * without one, while copy carries the existing value forward.
 */
data class ScheduleSlotUiState(
    val isLoading: Boolean = false,
    val hasErrors: Boolean = false,
    val isSubmitLoading: Boolean = false,
    val isSubmitError: Boolean = false,
    val isEnrollmentActivationError: Boolean = false,
    val isSubmitting: Boolean = false,
    val isToShowToast: Boolean = false,
    val activeToast: EnrollmentToast? = null,
    val languages: List<ScheduleSlotLanguage> = listOf(),
    val selectedDate: String? = null,
    val selectedSlot: AvailableSlot? = null,
    val scheduleInfo: ScheduleInfo? = null,
    val todayDate: String = formatDate(Date()),
    val calendarHeaderText: String? = null,
    val timezone: String? = null,
    val noSlotSelectedError: Boolean = false,
    val calendarViewType: CalendarViewType = CalendarViewType.MONTHLY,
    val previousProfessional: String? = null,
    val keepPtIsChecked: Boolean = false
) : UiState()
