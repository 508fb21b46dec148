/*
 * Merges a week's prescription with the recorded sessions and free activities into a WeekOverview.
 * Sessions are sorted by end time and first matched to a planned activity on the same date, which
 * uses them up. The sessions left over are then folded into the day plans through
 * withUpdatedSession, drawing from a shared list of unfinished planned activities. Activities that
 * overlap no session are grouped by weekday, and each day is finally sorted and given its streak
 * flag.
 */
package meldavel

import activity.WeekData
import activity.withUpdatedSession
import extensions.orFalse
import app.booking.slot.DateUtils2.isSameDate
import app.domain.activity.WeekDayHelper
import app.model3.Stars
import app.result.Result2 as Result
import app.schedule.MoveActivity
import app.schedule.MoveActivityDuration
import app.schedule.MoveSession
import app.schedule.UnplannedActivity
import app.schedule.WeekDayPlan
import app.schedule.WeekOverview
import com.talratix.guarda.domain.WeekDay
import java.util.Calendar
import java.util.Locale

/**
 * Process our data from an API to a format friendly for the presentation layer.
 */
fun mapToWeekProgress(weekData: WeekData): Result.Success<WeekOverview> {
    val sessions = weekData.sessions
    val prescription = weekData.prescription

    // Every planned activity of the week in one list, taken from the prescription before any
    // session is merged. It is empty when there is no prescription or week definition. The fold
    // below looks up a session's template here by internal name only.
    val plannings = prescription
        ?.weekDefinition
        ?.flatMap { it.dayPlan?.activities.orEmpty() }
        .orEmpty()

    // Make sure we iterate in order of session execution
    val sortedSessions = sessions
        .sortedWith(StartTimeComparator())
        .toMutableList()

    // Null when there is no prescription or week definition. Each planned activity takes the
    // earliest-ending session with the same scheduler day and internal name that ended on that
    // day's date.
    val weekDefinitionUpdated: List<WeekDayPlan>? = prescription
        ?.weekDefinition
        ?.map { day ->
            val dayPlan = day.dayPlan
                ?.let { dayPlan ->
                    // If a planned activity was performed we should honor that information!
                    val plannedUpdated = dayPlan
                        .activities
                        .map { plannedActivity ->
                            val performedActivity = sortedSessions
                                .find { session ->
                                    plannedActivity.schedulerDay == session.schedulerDay &&
                                            plannedActivity.internalName == session.internalName &&
                                            isSameDate(session.endedAt, day.date)
                                }

                            if (performedActivity != null) {
                                // Removing the match means a session fills at most one planned
                                // activity, and the fold below only sees sessions that matched
                                // nothing here.
                                sortedSessions.remove(performedActivity)

                                return@map plannedActivity
                                    .copy(
                                        sessionId = performedActivity.sessionId,
                                        endedAt = performedActivity.endedAt,
                                        // Performed: it is no longer among the planned activities left.
                                        isComplete = performedActivity.completed,
                                        stars = performedActivity.stars,
                                        duration = MoveActivityDuration(
                                            estimatedInSeconds = plannedActivity.duration.estimatedInSeconds,
                                            actualInSeconds = performedActivity.durationInSeconds
                                        )
                                    )
                            }

                            return@map plannedActivity
                        }

                    dayPlan.copy(
                        activities = plannedUpdated
                    )
                }

            day.copy(dayPlan = dayPlan)
        }

    // Unfinished planned activities left after the first pass. The fold below shares this list and
    // removes each entry it pairs with a session; it is null when the week definition is null.
    val plannedLeft: MutableList<MoveActivity>? = weekDefinitionUpdated
        ?.flatMap { it.dayPlan?.activities ?: emptyList() }
        ?.filter { !it.isComplete }
        ?.toMutableList()

    // Folds each unmatched session into the day plans, starting from the updated week definition.
    // A null start becomes an empty list at the first session with a known internal name, and the
    // trailing orEmpty turns a null that is never replaced into an empty list.
    val anchor: List<WeekDayPlan> = sortedSessions
        .fold(weekDefinitionUpdated) { 
                weekDayPlans, sessionToPlan /* iterating to inject this into the data */ ->

            // the entry in the api that matches this session
            val apiEntry: MoveActivity? = plannings
                .firstOrNull { it.internalName == sessionToPlan.internalName }

            // Null when no planned activity shares the session's internal name; in that case the
            // session leaves the day plans unchanged.
            val correspondingActivity = apiEntry?.let { entry ->
                val correspondingActivity = plannedLeft
                    ?.firstOrNull { x -> x.internalName == entry.internalName && x.schedulerDay == entry.schedulerDay }

                if (correspondingActivity != null) {
                    // Removed so that a later session with the same name and scheduler day pairs
                    // with the next unfinished entry instead of this one.
                    plannedLeft?.remove(correspondingActivity)
                }

                // The template's estimate is kept, while end time, actual duration, session id,
                // scheduler day and stars come from the session.
                entry.copy(
                    endedAt = sessionToPlan.endedAt,
                    duration = MoveActivityDuration(
                        estimatedInSeconds = entry.duration.estimatedInSeconds,
                        actualInSeconds = sessionToPlan.durationInSeconds
                    ),
                    sessionId = sessionToPlan.sessionId,
                    schedulerDay = sessionToPlan.schedulerDay,
                    isComplete = null == correspondingActivity, // Complete when no remaining planned activity matched
                    stars = sessionToPlan.stars
                )
            }

            when (correspondingActivity) {
                null -> weekDayPlans
                else -> weekDayPlans
                    .orEmpty()
                    .map { weekDay ->
                        val current: MoveActivity? = weekDay
                            .dayPlan
                            ?.activities
                            ?.firstOrNull {
                                // Compares against the copy's scheduler day, which came from the
                                // session, and only against activities not yet complete.
                                it.internalName == correspondingActivity.internalName &&
                                        correspondingActivity.schedulerDay == it.schedulerDay &&
                                        !it.isComplete
                            }

                        when {
                            // The day whose date matches the session's end date receives the
                            // session-backed copy. Other days that still hold an unfinished match
                            // are passed that existing activity instead.
                            isSameDate(weekDay.date, sessionToPlan.endedAt) -> withUpdatedSession(weekDay, correspondingActivity)

                            null != current -> {
                                withUpdatedSession(weekDay, current)
                            }

                            else -> weekDay
                        }
                    }
            }
        }
        .orEmpty()

    val unplannedPerDay = mutableListOf<UnplannedActivity>()

    // Move activities are tried first, so where a move activity and another type overlap, the move
    // activity is kept. The sort is stable, so the order within each group is kept.
    for (unplanned in weekData.activities.sortedWith(MoveTypeFirstComparator())) {
        val end = unplanned.endedAt
        val start = unplanned.startedAt

        // Overlap is inclusive at both ends and is checked against all sessions, matched ones
        // included. For example, an activity from 10:00 to 10:30 and a session from 10:30 to 11:00
        // give 10:00 <= 11:00 and 10:30 >= 10:30, so the activity is left out.
        val overlapsSession = sessions.any { session ->
            start <= session.endedAt && end >= session.startedAt
        }

        // Checking against activities already accepted keeps the accepted set free of mutual
        // overlaps.
        val overlapsWithAlreadyAdded = unplannedPerDay.any { added ->
            start <= added.endedAt && end >= added.startedAt
        }

        val shouldInclude = !overlapsSession && !overlapsWithAlreadyAdded

        if (shouldInclude) {
            unplannedPerDay += unplanned
        }
    }

    // Every weekday gets a list, which may be empty. Activities are keyed only by the weekday of
    // their end time, so activities from different weeks that fall on the same weekday share a
    // list.
    val unplannedActivities = WeekDay
        .entries
        .associateWith { day ->
            unplannedPerDay
                .filter {
                    val calendar = Calendar
                        .getInstance(Locale.FRANCE)
                        .apply {
                            // The default time zone decides which weekday an end time near
                            // midnight falls on.
                            timeZone = Calendar.getInstance().timeZone
                            time = it.endedAt
                        }

                    day == WeekDayHelper
                        .fromCalendarDay(calendar.get(Calendar.DAY_OF_WEEK))
                }
        }

    // When prescription is null, the result is still a Success, wrapping a WeekOverview built from
    // null.
    return anchor
        .map { weekDay ->
            val dailyUnplanned = unplannedActivities[weekDay.weekDay]

            // Activities are ordered by isExtra, then isComplete, then order, then endedAt. For
            // Booleans false sorts first, so unfinished activities come before completed ones, and
            // a null key sorts before any value. Unplanned activities are sorted by end time.
            val dayPlan = weekDay
                .dayPlan
                ?.let { dayPlan ->
                    dayPlan
                        .copy(
                            activities = dayPlan.activities.sortedWith(
                                compareBy<MoveActivity>(
                                    MoveActivity::isExtra,
                                    MoveActivity::isComplete,
                                    MoveActivity::order,
                                    MoveActivity::endedAt
                                )
                            ),
                            unplannedActivities = dailyUnplanned
                                .orEmpty()
                                .sortedWith(DateComparator()),
                        )
                }

            // Key under which the streak flag of this day is stored
            val dayKey = when (weekDay.weekDay) {
                // These strings are the keys looked up in weekData.streaks, so they must match the
                // keys that map uses.
                WeekDay.MONDAY -> "monday"
                WeekDay.TUESDAY -> "tuesday"
                WeekDay.WEDNESDAY -> "wednesday"
                WeekDay.THURSDAY -> "thursday"
                WeekDay.FRIDAY -> "friday"
                WeekDay.SATURDAY -> "saturday"
                WeekDay.SUNDAY -> "sunday"
            }

            // A day whose key is missing from the map, or a week with no streak map at all, gets
            // false.
            weekDay.copy(
                dayPlan = dayPlan,
                streakAchieved = weekData.streaks
                    ?.getOrDefault(dayKey, false)
                    .orFalse()
            )
        }
        .let { updatedWeekDefinition ->
            prescription
                ?.copy(
                    weekDefinition = updatedWeekDefinition
                )
        }
        .let { updatedPrescription ->
            Result.Success(WeekOverview(updatedPrescription))
        }
}
