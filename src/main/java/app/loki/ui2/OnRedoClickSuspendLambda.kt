/*
 * Handles the redo action on the summary screen. A MOVE result with a workout key is rebuilt into
 * a WorkoutContext, which is JSON- and URL-encoded and sent to the prepare screen together with
 * the session-result origin. Any other result asks featureFlags for an unplanned draft and opens
 * activity type selection with the result's type id and the draft id.
 */
package app.loki.ui2

import app.ext.toJson
import app.navigation18.NavDirection
import app.navigation.NavTransition
import app.pair.urlEncode
import app.result.Result2
import com.talratix.guarda.R
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.move.common.SessionOrigin
import workout.WorkoutContext

internal suspend fun SessionResultViewModel.onRedoClick() {
    analyticsTracker.analytics.trackEvent("MA_summary_redo_activity", "Summary screen redo activity")
    // Without a workout result, only the analytics event is sent.
    val workoutResult = resultState.value.workoutResult ?: return
    val workout = workoutResult.workout
    val key = workout?.key
    if (workoutResult.type == ActivityType.MOVE && key != null) {
        // Missing workout or activity names become empty strings, and the fourth argument is
        // passed as null.
        val workoutContext = WorkoutContext(
            key,
            workout?.name ?: "",
            workoutResult.activityLabel ?: "",
            null,
            workoutResult.prescriptionId,
            workoutResult.week,
            workoutResult.day,
            workoutResult.year,
            isDemoSession(),
            isUnplanned,
            workoutResult.isFavourite,
            sessionType = sessionType,
            editReason = workoutResult.editReason,
            activityUuid = activityUuid
        )
        navigate(
            NavDirection.NavigateToActivityDirection(
                R.id.action_wellnessSummaryFragment_to_prepareFragment,
                listOf(urlEncode(toJson(workoutContext)), SessionOrigin.SESSION_RESULT.value),
                transition = NavTransition.SlideInFromRightFadedTransition
            )
        )
        return
    }
    // A non-success draft result ends the method without navigating.
    val result = featureFlags.createDraft(WorkoutContext(isUnplanned = true))
    if (result is Result2.Success) {
        val activityId = result.data
        val activityType = workoutResult.type.id
        // Unlike the prepare route, this route sets popBackStack.
        navigate(
            NavDirection.NavigateToActivityDirection(
                R.id.select_activity_type_fragment,
                listOf(activityType, activityId),
                popBackStack = true,
                transition = NavTransition.SlideInFromRightFadedTransition
            )
        )
    }
}
