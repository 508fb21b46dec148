/*
 * Turns stored activity rows into UnplannedActivity values and puts them into a copy of the week
 * data given at construction, leaving every other field of that data unchanged. Each row's
 * ActivityType and Focus are looked up from its stored values, and Stars is built only when the
 * row has maxStars.
 */
package move.prescription.weekoverview

import app.booking.slot.DateUtils2
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.Focus
import app.model3.Stars
import app.result.Result2
import app.result.Result2.Success
import app.schedule.UnplannedActivity
import com.talratix.guarda.storage.database.tables.activities.ActivityEntity
import app.ui.helpers.unboxInt

/** Replaces the overview's activities with the locally stored ones, one per start time. */
internal class LocalActivitiesMapper(private val weekOverview: WeekData) {
    /**
     * Nothing here catches errors. If parseUtcDate returns null for a start or end time, the !!
     * throws out of map instead of producing a failure result. An empty list gives Success with an
     * empty activity list.
     */
    suspend fun map(activities: List<ActivityEntity>): Result2<WeekData> {
        return activities
            .map {
                UnplannedActivity(
                    name = it.activityName,
                    type = ActivityType.fromId(it.type),
                    startedAt = DateUtils2.parseUtcDate(it.startAt, "yyyy-MM-dd HH:mm:ss")!!,
                    endedAt = DateUtils2.parseUtcDate(it.endAt, "yyyy-MM-dd HH:mm:ss")!!,
                    activityId = it.activityId,
                    accountId = it.accountId,
                    startedBy = it.startedBy,
                    sessionKey = it.sessionKey,
                    focus = Focus.fromValue(it.focus),
                    duration = it.duration,
                    calories = it.calories,
                    exerciseCount = it.exerciseCount,
                    maxStars = it.maxStars?.let { maxStars -> Stars(maxStars, it.achievedStars.unboxInt()) },
                    source = it.source,
                )
            }.distinctBy { it.startedAt }
            .let {
                // distinctBy keeps the first row for each startedAt. With two rows starting at
                // 10:00 and one at 11:00, the copy gets two activities.
                Success(weekOverview.copy(activities = it))
            }
    }
}
