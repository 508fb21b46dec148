/*
 * Immutable record of one workout session: its place in the schedule (year, week, day), its
 * duration in seconds, start and end times in milliseconds, its mode flags, and optional feedback,
 * stats, star and exercise-count data. The derived sessionMode folds three of the flags into one
 * string.
 */
package app.workout.session

import app.model3.Activity2
import com.talratix.guarda.domain.ActivityType

data class WorkoutResult(
    val workout: Activity2?,
    val type: ActivityType,
    val sessionId: String,
    val prescriptionId: String,
    val activityType: String?,
    val year: Int,
    val week: Int,
    val day: Int,
    val durationInSeconds: Int,
    val startedAtInMillis: Long,
    val endedAtInMillis: Long,
    val calories: Int?,
    val isDemo: Boolean,
    val isUnplanned: Boolean,
    val isFavourite: Boolean,
    val isLowTouch: Boolean,
    val sessionFeedback: WorkoutSessionFeedback?,
    val sessionStats: WorkoutSessionStats?,
    val sessionStars: WorkoutSessionStar?,
    /**
     *  Total number of exercises in the workout
     */
    val exerciseTotal: Int?,
    /**
     *  Identifier of the protocol item corresponding to the current workout
     */
    val protocolItemId: String?,
    val editReason: String?,
    /**
     * Number of exercises that were advanced by the user during the workout, unlike "exerciseTotal".
     */
    val exerciseCount: Int?,
) {
    /**
     * Read-only alias computed on each access, so it is null whenever activityType is null.
     */
    val activityLabel: String? get() = activityType

    /**
     * Flags are checked in order, so demo wins: isDemo and isFavourite both true gives "demo", and
     * all three false gives an empty string. It is computed once at construction, and as a body
     * property it is left out of equals, hashCode and copy.
     */
    val sessionMode: String = when {
        isDemo -> "demo"
        isFavourite -> "favorite"
        isLowTouch -> "low_touch"
        else -> ""
    }

    /**
     * Lists the constructor properties in declaration order; activityLabel and sessionMode are not
     * printed, and nested objects appear through their own toString.
     */
    override fun toString(): String {
        return "WorkoutResult(workout=$workout, " +
                "type=$type, " +
                "sessionId=$sessionId, " +
                "prescriptionId=$prescriptionId, " +
                "activityType=$activityType, " +
                "year=$year, " +
                "week=$week, " +
                "day=$day, " +
                "durationInSeconds=$durationInSeconds, " +
                "startedAtInMillis=$startedAtInMillis, " +
                "endedAtInMillis=$endedAtInMillis, " +
                "calories=$calories, " +
                "isDemo=$isDemo, " +
                "isUnplanned=$isUnplanned, " +
                "isFavourite=$isFavourite, " +
                "isLowTouch=$isLowTouch, " +
                "sessionFeedback=$sessionFeedback, " +
                "sessionStats=$sessionStats, " +
                "sessionStars=$sessionStars, " +
                "exerciseTotal=$exerciseTotal, " +
                "protocolItemId=$protocolItemId, " +
                "editReason=$editReason, " +
                "exerciseCount=$exerciseCount)"
    }
}
