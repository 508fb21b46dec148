/*
 * Handles a tap on a discovery item according to its kind. An intro activity tap logs an analytics
 * event and then navigates through a deep link. The trainer item opens the video modal, the
 * notifications item does nothing, and any other kind only logs a warning. For the intro activity,
 * state.value.hasCompletedItem chooses the destination: either an activity link that carries query
 * parameters, or a session link that carries a URL-encoded WorkoutContext JSON and the discovery
 * origin as path segments. The state is read again at each use instead of being captured once.
 */
package app.health

import app.ext.toJson
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.pair.urlEncode
import com.talratix.guarda.R
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.move.common.SessionOrigin
import workout.WorkoutContext

internal suspend fun MoveDiscoveryViewModel.onActionableItemClickCoroutine(action: DiscoveryItem) {
    when (action) {
        is IntroActivityItem -> {
            // Without a prescription the tap is ignored completely, so no event is logged and
            // nothing is navigated.
            val prescription = state.value.prescription ?: return
            val introActivity = state.value.prescriptionSummary
            // The event is still logged when the summary is null, and its fields are then null.
            // poc_activity is "true" only when editReason is non-blank, and "false" when it is
            // null or blank.
            moveDiscoveryEvents.logEventWithDefaults(
                eventName = "MA_activity_card_tap",
                category = "Activity",
                data = mapOf(
                    "origin" to "discovery",
                    "activity_type" to introActivity?.type,
                    "activity_label" to "demo",
                    "activity_id" to introActivity?.name,
                    "activity_uuid" to introActivity?.uuid,
                    "session_name" to introActivity?.internalName,
                    "poc_activity" to (introActivity?.editReason.isNullOrBlank().not()).toString(),
                ),
            )
            // The summary is read again here, and if it is null the intent becomes null at the
            // else branch, so no navigation happens.
            val introActivityUiModel = state.value.prescriptionSummary
            val intent = if (introActivityUiModel != null) {
                val activityUuid = introActivityUiModel.uuid

                // Navigate to the session when discovery session is not complete
                // and to the activity when it is already completed
                if (state.value.hasCompletedItem) {
                    // A missing sessionId or uuid is sent as an empty string, so every query key
                    // is always present.
                    val queries = listOf(
                        "workout_id" to (introActivityUiModel.sessionId ?: ""),
                        "workout_type" to SessionSource.PRESCRIBED.id,
                        "activity_uuid" to (activityUuid ?: ""),
                        "is_new" to "false",
                        "is_demo" to "true",
                    )
                    // This branch uses a different host resource id from the session branch below,
                    // so the two links resolve to different destinations.
                    NavDirection.NavigateToActivityDirection(
                        schemeResource = R.string.deeplink_scheme,
                        hostResource = 2131960286,
                        queries = queries,
                        animationType = PageTransition.SlideInFromRightFadedTransition.instance,
                    )
                } else {
                    // Week and year come from the prescription, while day, session and naming come
                    // from the summary.
                    val workoutContext = WorkoutContext(
                        activityKey = introActivityUiModel.internalName,
                        activityName = introActivityUiModel.name,
                        activityType = introActivityUiModel.type,
                        sessionId = introActivityUiModel.sessionId,
                        prescriptionId = prescription.uuid,
                        week = prescription.startWeek,
                        day = introActivityUiModel.schedulerDay,
                        year = prescription.startYear,
                        isDemo = true,
                        sessionType = introActivityUiModel.sessionType,
                        protocolItemId = activityUuid ?: "",
                    )
                    // The context is serialized to JSON and then URL-encoded so that it fits in a
                    // single path segment.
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
            // Navigation happens only when one of the two directions was built.
            intent?.let { navigateTo(it) }
        }

        is MeetYourPhsItem -> {
            // Only shows the modal here; onTrainerVideoDismissCoroutine later marks the video as
            // seen and hides it.
            updateState { copy(isVideoModalVisible = true) }
        }

        is EnableNotificationsItem -> {}
        else -> {
            logger.warn("actionableItem=$action click not handled")
        }
    }
}
