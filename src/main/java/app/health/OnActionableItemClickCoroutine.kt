package app.health

import app.ext.toJson
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.url.urlEncode
import com.talratix.guarda.R
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.move.common.SessionOrigin
import workout.WorkoutContext

internal suspend fun MoveDiscoveryViewModel.onActionableItemClickCoroutine(action: DiscoveryItem) {
    when (action) {
        is IntroActivityItem -> {
            // Without a prescription the tap is ignored: nothing is logged and no page opens.
            val prescription = state.value.prescription ?: return
            val introActivity = state.value.moveActivity
            // The tap is logged even when moveActivity is null and no page opens; poc_activity is
            // "true" only for a non-blank editReason.
            analytics.tracker.logEventWithDefaults(
                name = "MA_activity_card_tap",
                category = "Activity",
                params = mapOf(
                    "origin" to "discovery",
                    "activity_type" to introActivity?.type,
                    "activity_label" to "demo",
                    "activity_id" to introActivity?.name,
                    "activity_uuid" to introActivity?.uuid,
                    "session_name" to introActivity?.internalName,
                    "poc_activity" to (introActivity?.editReason.isNullOrBlank().not()).toString(),
                ),
            )
            val introActivityUiModel = state.value.moveActivity
            val intent = if (introActivityUiModel != null) {
                val activityUuid = introActivityUiModel.uuid

                // Navigate to the session when discovery session is not complete
                // and to the activity when it is already completed
                if (state.value.hasCompletedItem) {
                    // Missing session or activity ids are sent as empty strings instead of being
                    // left out.
                    val queries = listOf(
                        "workout_id" to (introActivityUiModel.sessionId ?: ""),
                        "workout_type" to SessionSource.PRESCRIBED.id,
                        "activity_uuid" to (activityUuid ?: ""),
                        "is_new" to "false",
                        "is_demo" to "true",
                    )
                    NavDirection.NavigateToActivityDirection(
                        schemeResource = R.string.deeplink_scheme,
                        hostResource = 2131960286,
                        queries = queries,
                        animationType = PageTransition.SlideInFromRightFadedTransition.instance,
                    )
                } else {
                    // The full session context goes into the path as URL-encoded JSON, followed by
                    // the discovery origin.
                    val workoutContext = WorkoutContext(
                        introActivityUiModel.thumbnailUrl,
                        introActivityUiModel.internalName,
                        introActivityUiModel.type,
                        introActivityUiModel.sessionId,
                        prescription.expected,
                        prescription.sessionIndex,
                        introActivityUiModel.order,
                        prescription.sessionType,
                        true,
                        activityUuid = activityUuid ?: "",
                    )
                    NavDirection.NavigateToActivityDirection(
                        schemeResource = R.string.deeplink_scheme,
                        hostResource = 2131960285,
                        paths = listOf(
                            workoutContext.toJson().urlEncode(),
                            SessionOrigin.DISCOVERY.value,
                        ),
                        animationType = PageTransition.SlideInFromRightFadedTransition.instance,
                    )
                }
            } else {
                null
            }
            // A null moveActivity gives no direction, so no navigation happens.
            intent?.let { navigateTo(it) }
        }

        is MeetYourPhsItem -> {
            // The video stays shown until onTrainerVideoDismissCoroutine clears this flag.
            stateHolder.value = stateHolder.value.copy(showTrainerVideo = true)
        }

        is EnableNotificationsItem -> {}
        else -> {
            // EnableNotificationsItem does nothing; any other item type only logs a warning.
            logger.w("actionableItem=$action click not handled")
        }
    }
}
