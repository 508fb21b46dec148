/*
 * Converts reschedule API responses into screen models. toSessionModel keeps slots starting now or
 * later, groups them by day key in start order, and turns each group into an AvailableDate whose
 * slots are tagged morning or afternoon. toExerciseModels maps each listed therapist, using empty
 * strings or lists for absent profile fields.
 */
package mapping

import app.booking.slot.AvailableDate
import app.booking.slot.AvailableSlot
import app.booking.slot.DateUtils2
import app.booking.slot.ScheduleInfo
import app.reschedule.RescheduleCallPage
import com.talratix.guarda.common.utils.date.TimeOfDay
import dates.createDateCalendar as dayKeyToCalendar
import dates.formatDefaultDate as toDayKey
import reschedule.AvailableSlotResponse
import reschedule.GetRescheduleTherapistsResponse
import reschedule.RescheduleInformationResponse
import therapist.PhysicalTherapistOption
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

fun RescheduleInformationResponse.toSessionModel(): RescheduleCallPage = with(DateUtils2) {
    val session = appointment.startDate

    val all = availability
    // A slot whose start fails to parse gets 0 as its time, which is before the current time, so
    // that slot is dropped.
    val futureSlots = all.filter { slot ->
        val ts = slot.start.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.time ?: 0L
        ts >= System.currentTimeMillis()
    }.sortedBy { it.start }
    // The linked map keeps keys in first-seen order, which follows the sorted slots. For example,
    // three slots whose day keys come out A, A, B give two entries, with A holding two slots.
    val groupedSlots = linkedMapOf<String, MutableList<AvailableSlotResponse>>()

    for (slot in futureSlots) {
        val date = slot.start.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").orNow()
        val key = toDayKey(date)
        groupedSlots.getOrPut(key) { mutableListOf() }.add(slot)
    }

    val availableDates = linkedMapOf<String, AvailableDate>()
    for ((dateKey, slots) in groupedSlots) {
        val dateObj = dayKeyToCalendar(dateKey)
        val mappedSlots = slots.map { slot ->
            val cal = slot.start.calendarFromUtcString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // Re-express the slot instant as a calendar in the device's default time zone
            val zone = TimeZone.getDefault()
            val localCal = GregorianCalendar(zone)
            localCal.timeInMillis = cal.timeInMillis + zone.getOffset(cal.timeInMillis) -
                TimeZone.getDefault().getOffset(cal.timeInMillis)
            AvailableSlot(
                date = localCal.time,
                startTimeStamp = slot.start,
                endTimeStamp = slot.end,
                timeOfDay = if (localCal.get(Calendar.HOUR_OF_DAY) >= 12) TimeOfDay.AFTERNOON else TimeOfDay.MORNING,
            )
        }
        availableDates[dateKey] = AvailableDate(
            day = dateObj.get(Calendar.DAY_OF_MONTH),
            month = dateObj.get(Calendar.MONTH),
            year = dateObj.get(Calendar.YEAR),
            slots = mappedSlots,
        )
    }

    // Copying into a HashMap drops the linked insertion order, so day order cannot be read back
    // from scheduleInfo.
    val scheduleInfo = ScheduleInfo(HashMap(availableDates))
    val therapistId = appointment.timezone
    val therapistName = metadata.callType
    val originalDate = this@toSessionModel.therapistName

    return RescheduleCallPage(
        session,
        scheduleInfo,
        therapistId,
        therapistName,
        originalDate
    )
}

fun GetRescheduleTherapistsResponse.toExerciseModels(): ArrayList<PhysicalTherapistOption> {
    val list = ArrayList<PhysicalTherapistOption>()
    for (item in availableTherapists) {
        list.add(
            PhysicalTherapistOption(
                item.id,
                item.onboardingInformation?.presentationPictureUrl ?: "",
                item.firstname ?: "",
                item.onboardingInformation?.languages ?: emptyList(),
                item.onboardingInformation?.profileDescription ?: "",
                item.onboardingInformation?.hobbiesAndLoves ?: emptyList(),
                item.onboardingInformation?.locatedCurrentlyState ?: "",
                item.onboardingInformation?.specialities ?: emptyList(),
                item.onboardingInformation?.educationAndCertifications ?: emptyList(),
            )
        )
    }
    return list
}
