/*
 * Fetches the week overview from the program source, awaits it and takes its data or null, then
 * builds a ProgramData summary from its prescription. Each weekday definition that has a day plan
 * adds its expected activities as SessionPrescribed entries, each tagged with an English day name.
 * The code also reads the weekly prescribed total and the activity count for today's weekday. Any
 * link missing in the chain leaves that field null.
 */
package move.loki.usecase

import app.domain.activity.WeekDayHelper
import app.ext.awaitSuccess
import app.ext.dataOrNull
import app.schedule.WeekOverview
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.loki.moments.ProgramData
import com.talratix.guarda.loki.moments.SessionPrescribed
import java.util.Calendar
import java.util.Locale

@Suppress("TooManyFunctions", "UnusedPrivateMember")
class ProgramDataCoroutine(val deps: ProgramDataDependencies) {
  @Suppress("LongMethod")
  suspend operator fun invoke(): ProgramData {
    val programSource = deps.programSource
    val weekOverview: WeekOverview? =
      programSource.getWeekOverview().awaitSuccess().dataOrNull()
    val prescription = weekOverview?.prescription
    val prescriptionId = prescription?.uuid
    val protocolWeek = prescription?.startWeek
    // For example, a Monday plan with two activities, only one of them expected, plus a Tuesday
    // with no plan gives one entry tagged "Monday". The result is null only when the prescription
    // or weekDefinition is null; otherwise it is a list that may be empty.
    val sessionsPrescribed: List<SessionPrescribed>? =
      prescription?.weekDefinition?.map { weekDay ->
        weekDay.dayPlan?.let { dayPlan ->
          val weekDayName = when (weekDay.weekDay) {
            WeekDay.MONDAY -> "Monday"
            WeekDay.TUESDAY -> "Tuesday"
            WeekDay.WEDNESDAY -> "Wednesday"
            WeekDay.THURSDAY -> "Thursday"
            WeekDay.FRIDAY -> "Friday"
            WeekDay.SATURDAY -> "Saturday"
            WeekDay.SUNDAY -> "Sunday"
          }
          dayPlan.activities.filter { activity -> activity.expected }.map { activity ->
            SessionPrescribed(activity.internalName, activity.type, weekDayName)
          }
        }
      }?.filterNotNull()?.flatten()
    val weeklySessionsPrescribed: Int? = weekOverview?.sessionTotals?.prescribed
    // The zone is the device default, so DAY_OF_WEEK below gives the local day.
    val currentDay = Calendar.getInstance(Locale.FRANCE).apply {
      timeZone = Calendar.getInstance().timeZone
    }
    val weekDay = WeekDayHelper.fromCalendarDay(currentDay.get(Calendar.DAY_OF_WEEK))
    // The first definition matching today's weekday is used; with no match, no plan or no counts
    // the value is null.
    val sessionsPerformedCurrentDay : Int? = prescription?.weekDefinition?.find { it.weekDay == weekDay}?.dayPlan?.activityCounts?.count

    return ProgramData(
      prescriptionId= prescriptionId,
      protocolWeek = protocolWeek,
      prescribedSessions = sessionsPrescribed,
      sessionsPerformedDayOfWeek = sessionsPerformedCurrentDay,
      weeklySessionsPrescribed = weeklySessionsPrescribed,
    )
  }
}
