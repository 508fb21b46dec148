/*
 * Immutable snapshot of a scheduling page: its version, languages and timezone string, plus
 * schedule info, selected slot, previous step, progress and previous professional, each of which
 * may be null.
 */
package app.schedule2

import app.booking.slot.AvailableSlot
import app.booking.slot.ScheduleInfo
import app.enrollment6.Navigation
import enrollment.model2.EnrollmentProgress

data class ScheduleSlotPage(
    val version: Int,
    val languages: List<ScheduleSlotLanguage>,
    val scheduleInfo: ScheduleInfo?,
    val timezone: String,
    val selectedSlot: AvailableSlot?,
    val previousStep: Navigation?,
    val progress: EnrollmentProgress?,
    val previousProfessional: String?
)
