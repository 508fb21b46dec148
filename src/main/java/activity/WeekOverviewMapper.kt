/*
 * Converts the server's week overview into the app's schedule models, and converts unplanned
 * activities into storage rows. toWeekOverview is the entry point. It turns the optional
 * prescription into seven WeekDayPlan entries, calling toSessionSchedule for each weekday that has
 * a plan, and maps session results and activities beside it. withUpdatedSession works on a
 * WeekDayPlan built this way. toActivityEntity goes the other direction, from an UnplannedActivity
 * to an ActivityEntity.
 */
package activity

import app.booking.slot.DateUtils2.formatDate
import app.booking.slot.DateUtils2.parseDate
import app.booking.slot.getUtcOffset
import app.model3.Stars
import app.schedule.DayPlan
import app.schedule.MoveActivity
import app.schedule.MoveActivityDuration
import app.schedule.MoveSession
import app.schedule.Prescription
import app.schedule.StepCount
import app.schedule.UnplannedActivity
import app.schedule.WeekDayPlan
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.Focus
import com.talratix.guarda.domain.WeekDay
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import sessionsetup.toggleElement

/**
 * Returns a copy whose day plan holds whatever list toggleElement returns for moveSession and the
 * current activities; other fields are kept. When dayPlan is null, the copy stays null and
 * moveSession is not used.
 */
fun withUpdatedSession(weekDayPlan: WeekDayPlan, moveSession: MoveActivity): WeekDayPlan =
    weekDayPlan.copy(
        dayPlan = weekDayPlan.dayPlan?.let { activeDayPlan ->
            activeDayPlan.copy(
                activities = toggleElement(moveSession, activeDayPlan.activities)
            )
        }
    )

/**
 * Builds a not-yet-started DayPlan from one prescribed day. Each activity keeps its list position
 * as order, reuses internalName as id, and is marked incomplete, not extra and expected. Durations
 * arrive in minutes and are stored in seconds, so 25 becomes 1500. Stars exist only when maxStars
 * is set, and they start at 0 achieved. A missing stepCount counts as 0 achieved against
 * stepCountGoal.
 */
fun DayPlanResponse.toSessionSchedule(
    stepCountGoal: Int,
    schedulerDay: Int
) =
    DayPlan(
        activities = activities.mapIndexed { index, it ->
            MoveActivity(
                id = it.internalName,
                uuid = it.uuid,
                name = it.name,
                internalName = it.internalName,
                sessionId = null,
                thumbnailUrl = it.thumbnailUrl,
                type = it.type,
                focus = Focus.findById(it.focus),
                duration = MoveActivityDuration(
                    TimeUnit.MINUTES.toSeconds(it.durationInMinutes.toLong()).toInt()
                ),
                schedulerDay = schedulerDay,
                isComplete = false,
                isExtra = false,
                order = index,
                endedAt = null,
                expected = true,
                stars = it.maxStars?.let { maxStars ->
                    Stars(
                        maxValue = maxStars,
                        achievedValue = 0
                    )
                },
                sessionType = it.sessionType,
                editReason = it.editReason
            )
        },
        unplannedActivities = emptyList(),
        dailyMessage = dailyMessage,
        stepCount = StepCount(
            goal = stepCountGoal,
            achieved = stepCount ?: 0
        )
    )

/**
 * Start and end are written as 'yyyy-MM-dd HH:mm:ss', with a space instead of the 'T' in the
 * patterns toWeekOverview parses. Stars are split into maxStars and achievedStars, both null when
 * the activity has none. utcOffset comes from getUtcOffset() at the time of conversion, not from
 * the activity.
 */
fun toActivityEntity(activity: UnplannedActivity) = ActivityEntity(
    startAt = activity.startedAt.formatDate(
        "yyyy-MM-dd HH:mm:ss"
    ),
    endAt = activity.endedAt.formatDate(
        "yyyy-MM-dd HH:mm:ss"
    ),
    type = activity.type.id,
    name = activity.name,
    id = activity.id,
    sessionKey = activity.sessionKey,
    focus = activity.focus?.id,
    duration = activity.duration,
    calories = activity.calories,
    startedBy = activity.startedBy,
    maxStars = activity.stars?.maxValue,
    achievedStars = activity.stars?.achievedValue,
    exerciseCount = activity.exerciseCount,
    source = activity.source,
    accountId = activity.accountId,
    utcOffset = getUtcOffset()
)

/**
 * Assembles WeekData in three independent passes: the prescription, the move sessions and the
 * unplanned activities. Streaks are passed through as received, possibly null. Every date string
 * must parse with the 'yyyy-MM-dd'T'HH:mm:ss' pattern, because each result is forced with !! and a
 * null throws NullPointerException.
 */
fun toWeekOverview(weekOverviewResponse: WeekOverviewResponse): WeekData {
    val prescriptionSummaryResponse =
        weekOverviewResponse.prescriptionSummaryResponse?.let { prescription ->
            val prescriptionCreatedAt = prescription.createdAt.parseDate(
                "yyyy-MM-dd'T'HH:mm:ss"
            )!!

            // Keeps only the weekdays switched on in the scheduler. Map.filter returns a
            // LinkedHashMap, so the remaining keys keep the source map's order, and the indexOf
            // calls below depend on that order.
            val schedulerDays = prescription.scheduler
                .filter { daysMap -> daysMap.value }

            // Marks the start of the creation day. Hour and minute are cleared, but the seconds
            // and milliseconds of createdAt stay, so the value falls within the first minute after
            // midnight.
            val startCalendar = Calendar.getInstance(Locale.FRANCE).apply {
                timeZone = Calendar.getInstance().timeZone
                time = prescriptionCreatedAt
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
            }

            // One calendar moved through the days of the prescription's start week
            val calendarMonday = Calendar.getInstance(Locale.FRANCE).apply {
                // Locale.FRANCE starts weeks on Monday, so setting DAY_OF_WEEK later stays inside
                // this same Monday-to-Sunday week. The time 23:59:59.000 is the last second of
                // each day.
                timeZone = Calendar.getInstance().timeZone
                set(Calendar.YEAR, prescription.startYear)
                set(Calendar.WEEK_OF_YEAR, prescription.startWeek)
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 0)
            }

            // These vals must stay in this order because each later day moves the shared
            // calendarMonday forward. Within each WeekDayPlan the date argument is evaluated
            // before dayPlan, so the comparison sees that day's 23:59:59. Calendar.time returns a
            // new Date, so each plan keeps its own date.
            val mondaySchedule = WeekDayPlan(
                weekDay = WeekDay.MONDAY,
                date = calendarMonday.time,
                dayPlan = prescription.weekDefinition.monday?.let {
                    // Gives the day's 1-based position among the enabled days; a disabled day
                    // yields indexOf -1, so 0. With monday and wednesday on and tuesday off,
                    // monday is 1, wednesday 2 and tuesday 0.
                    val weekDay = schedulerDays.keys.indexOf("monday") + 1

                    // A day gets its plan only if the prescription was created on or before that
                    // day, or if the prescription is the default. If it was created on this week's
                    // Wednesday at 14:10, Monday and Tuesday get null, while Wednesday to Sunday
                    // keep their plans. A null weekDefinition entry always gives null.
                    if (startCalendar.time < calendarMonday.time || prescription.isDefault) {
                        it.toSessionSchedule(
                            stepCountGoal = prescription.stepCountGoal,
                            schedulerDay = weekDay
                        )
                    } else null
                }
            )

            // Moves the same calendar to Tuesday of the week, keeping 23:59:59. Each following day
            // does the same.
            val tuesdaySchedule = WeekDayPlan(
                weekDay = WeekDay.TUESDAY,
                date = calendarMonday.apply { set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY) }.time,
                dayPlan = prescription.weekDefinition.tuesday?.let {
                    val weekDay = schedulerDays.keys.indexOf("tuesday") + 1

                    if (startCalendar.time < calendarMonday.time || prescription.isDefault) {
                        it.toSessionSchedule(
                            stepCountGoal = prescription.stepCountGoal,
                            schedulerDay = weekDay
                        )
                    } else null
                }
            )

            val wednesdaySchedule = WeekDayPlan(
                weekDay = WeekDay.WEDNESDAY,
                date = calendarMonday.apply { set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY) }.time,
                dayPlan = prescription.weekDefinition.wednesday?.let {
                    val weekDay = schedulerDays.keys.indexOf("wednesday") + 1

                    if (startCalendar.time < calendarMonday.time || prescription.isDefault) {
                        it.toSessionSchedule(
                            stepCountGoal = prescription.stepCountGoal,
                            schedulerDay = weekDay
                        )
                    } else null
                }
            )

            val thursdaySchedule = WeekDayPlan(
                weekDay = WeekDay.THURSDAY,
                date = calendarMonday.apply { set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY) }.time,
                dayPlan = prescription.weekDefinition.thursday?.let {
                    val weekDay = schedulerDays.keys.indexOf("thursday") + 1

                    if (startCalendar.time < calendarMonday.time || prescription.isDefault) {
                        it.toSessionSchedule(
                            stepCountGoal = prescription.stepCountGoal,
                            schedulerDay = weekDay
                        )
                    } else null
                }
            )

            val fridaySchedule = WeekDayPlan(
                weekDay = WeekDay.FRIDAY,
                date = calendarMonday.apply { set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY) }.time,
                dayPlan = prescription.weekDefinition.friday?.let {
                    val weekDay = schedulerDays.keys.indexOf("friday") + 1

                    if (startCalendar.time < calendarMonday.time || prescription.isDefault) {
                        it.toSessionSchedule(
                            stepCountGoal = prescription.stepCountGoal,
                            schedulerDay = weekDay
                        )
                    } else null
                }
            )

            val saturdaySchedule = WeekDayPlan(
                weekDay = WeekDay.SATURDAY,
                date = calendarMonday.apply { set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY) }.time,
                dayPlan = prescription.weekDefinition.saturday?.let {
                    val weekDay = schedulerDays.keys.indexOf("saturday") + 1

                    if (startCalendar.time < calendarMonday.time || prescription.isDefault) {
                        it.toSessionSchedule(
                            stepCountGoal = prescription.stepCountGoal,
                            schedulerDay = weekDay
                        )
                    } else null
                }
            )

            val sundaySchedule = WeekDayPlan(
                weekDay = WeekDay.SUNDAY,
                date = calendarMonday.apply { set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY) }.time,
                dayPlan = prescription.weekDefinition.sunday?.let {
                    val weekDay = schedulerDays.keys.indexOf("sunday") + 1

                    if (startCalendar.time < calendarMonday.time || prescription.isDefault) {
                        it.toSessionSchedule(
                            stepCountGoal = prescription.stepCountGoal,
                            schedulerDay = weekDay
                        )
                    } else null
                }
            )

            // weekDefinition always has seven entries in Monday-to-Sunday order. Days filtered out
            // above keep their entry with a null dayPlan.
            Prescription(
                uuid = prescription.uuid,
                active = prescription.active,
                startWeek = prescription.startWeek,
                startYear = prescription.startYear,
                startDate = prescription.startDate,
                endDate = prescription.endDate,
                accountUuid = prescription.accountUuid,
                createdAt = prescriptionCreatedAt,
                isDefault = prescription.isDefault,
                patientId = prescription.patientId,
                protocolKey = prescription.protocolKey,
                stepCountGoal = prescription.stepCountGoal,
                weekDefinition = listOf(
                    mondaySchedule,
                    tuesdaySchedule,
                    wednesdaySchedule,
                    thursdaySchedule,
                    fridaySchedule,
                    saturdaySchedule,
                    sundaySchedule
                )
            )
        }

    // Every session in the response is marked completed. A missing duration becomes 0, and a
    // missing achievedStars becomes 0 when maxStars is present. endedAt is forced with !! like
    // startedAt, so a null endedAt also throws.
    val moveSessions = weekOverviewResponse.moveSessions.map { sessionResult ->
        MoveSession(
            prescription = sessionResult.prescriptionId,
            startedAt = sessionResult.startedAt.parseDate(
                "yyyy-MM-dd'T'HH:mm:ss"
            )!!,
            endedAt = sessionResult.endedAt?.parseDate(
                "yyyy-MM-dd'T'HH:mm:ss"
            )!!,
            internalName = sessionResult.internalName,
            durationInSeconds = sessionResult.duration ?: 0,
            completed = true,
            sessionId = sessionResult.uuid,
            schedulerDay = sessionResult.protocolDay,
            stars = sessionResult.maxStars?.let { maxStars ->
                Stars(
                    maxValue = maxStars,
                    achievedValue = sessionResult.achievedStars ?: 0
                )
            }
        )
    }

    // name falls back to the raw type string. accountId comes from the prescription rather than
    // the activity, so it is null when the response has no prescription.
    val unplannedActivities = weekOverviewResponse.activities.map {
        UnplannedActivity(
            name = it.name ?: it.type,
            type = ActivityType.fromId(it.type),
            startedAt = it.startAt.parseDate(
                "yyyy-MM-dd'T'HH:mm:ss"
            )!!,
            endedAt = it.endAt.parseDate(
                "yyyy-MM-dd'T'HH:mm:ss"
            )!!,
            id = it.id,
            accountId = weekOverviewResponse.prescriptionSummaryResponse?.accountUuid,
            startedBy = it.startedBy,
            sessionKey = it.sessionKey,
            focus = it.focus?.let { focus -> Focus.findById(focus) },
            duration = it.duration,
            calories = it.calories,
            exerciseCount = it.exerciseCount,
            stars = it.maxStars?.let { maxStars ->
                Stars(
                    maxValue = maxStars,
                    achievedValue = it.achievedStars ?: 0
                )
            },
            source = it.source
        )
    }

    return WeekData(
        prescription = prescriptionSummaryResponse,
        sessions = moveSessions,
        activities = unplannedActivities,
        streaks = weekOverviewResponse.streaksResponse
    )
}
