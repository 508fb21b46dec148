/*
 * Builds a slide-in-from-right navigation direction to the activity screen for an unplanned
 * session.
 */
package activity3

import app.ext.toJson
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.urlEncode
import com.talratix.guarda.R
import com.talratix.guarda.move.common.SessionOrigin
import workout.WorkoutContext

/**
 * The data list holds the URL-encoded JSON of a WorkoutContext with autoplay always on, then the
 * unplanned-activity origin value; type defaults to an empty string and both flags to false.
 */
fun unplannedActivityItem(
    activityId: String,
    activityType: String = "",
    isDemo: Boolean = false,
    isFeedbackEnabled: Boolean = false
) = NavDirection.NavigateToActivityDirection(
    localTo = R.string.data_activity,
    data = listOf(
        WorkoutContext(
            activityId = activityId,
            type = activityType,
            isAutoPlayEnabled = true,
            demo = isDemo,
            isFeedbackEnabled = isFeedbackEnabled
        ).toJson().urlEncode(),
        SessionOrigin.UNPLANNED_ACTIVITY.value
    ),
    animationType = PageTransition.SlideInFromRightFadedTransition,
)
