/*
 * Posts wearable notifications after a health-data sync, but only while the app is in the
 * background and the remote toggle is on. Results from the daily-steps, low-battery and
 * unplanned-activity use cases are passed through filterSuccessValues. For each value that comes
 * out, the method builds an Android notification, logs an analytics event chosen by its type and
 * posts it under its own id. Except for the fallback returned when an exception escapes, every
 * path returns SUCCESS_UNIT, even when nothing is posted.
 */
package move.notifications

import android.annotation.SuppressLint
import android.content.Context
import app.ext.filterSuccessValues
import app.ext.logger
import app.notification.DailyStepsGoalNotification
import app.notification.LowBatteryNotification
import app.notification.UnplannedActivityNotification
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback
import app.wearable.sync.WearableLoggerHolder
import androidx.core.app.NotificationManagerCompat
import onboarding.logic.ActivityRepository
import app.featureflags.MoveRemoteFeatureToggle
import notifications6.NotificationBuilder
import wearable.sync.SyncHealthDataResult

class MoveTriggerWearableNotificationUseCase(
    private val context: Context,
    private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationBuilder: NotificationBuilder,
    private val analytics: ActivityRepository,
    private val dailyStepsGoalUseCase: MoveDailyStepsGoalNotificationUseCase,
    private val lowBatteryUseCase: MoveLowBatteryNotificationUseCase,
    private val unplannedActivityUseCase: MoveNewUnplannedActivityNotificationUseCase,
) {

    @SuppressLint("MissingPermission")
    suspend operator fun invoke(
        isForeground: Boolean,
        syncResult: SyncHealthDataResult
    ): ApiResult<Unit> =
        if (!isForeground && moveRemoteFeatureToggle.isWearableNotificationsEnabled()) {
            // The toggle is queried again in the else branch, where its value is only logged.
            WearableLoggerHolder.logger.info("move wearable notifications are enabled")
            try {
                val dailyStepsGoal = dailyStepsGoalUseCase()
                // The low-battery use case catches its own exceptions and returns a fallback
                // result, so its failures do not end this block.
                val lowBattery = lowBatteryUseCase()
                val activities = syncResult.activities
                // A Success from the sync feeds its activity list to the unplanned-activity use
                // case, while an error result fills this slot as-is, so a failed sync affects only
                // this one notification.
                val unplannedActivity = try {
                    when (activities) {
                        is ApiResult.Success -> unplannedActivityUseCase(activities.data)
                        is ApiResult.ErrorResult -> activities
                        is ApiResult.ErrorResult -> activities
                    }
                } catch (exception: Exception) {
                    logger.error("failed to map result: ${exception.message}")
                    ApiResultFallback
                }
                val notifications = listOf(dailyStepsGoal, lowBattery, unplannedActivity)
                    .filterSuccessValues()
                for (notification in notifications) {
                    val newNotification = notificationBuilder.build(context, notification)
                    WearableLoggerHolder.logger.info(
                        "creating notification for: $newNotification"
                    )

                    // The event name depends on the notification's runtime type; any other type
                    // gets null, which skips analytics but still posts the notification.
                    val eventType = when (notification) {
                        is UnplannedActivityNotification -> "MA_pn_send_unplanned_activity_complete"
                        is LowBatteryNotification -> "MA_pn_send_wearable_low_battery"
                        is DailyStepsGoalNotification -> "MA_pn_send_daily_steps_goal"
                        else -> null
                    }
                    eventType?.let {
                        analytics.getDefaultTracker()
                            .logEventWithDefaults(it, "Push Notifications Revamp")
                    }

                    // Posting with an id already in use replaces the earlier notification that has
                    // that id.
                    notificationManagerCompat.notify(
                        notification.notificationId,
                        newNotification
                    )
                }
                ApiResult.SUCCESS_UNIT
            } catch (exception: Exception) {
                // An exception thrown inside the loop stops the remaining notifications, but those
                // already posted stay shown.
                WearableLoggerHolder.logger.error(
                    "failed to get notifications: ${exception.message}",
                    exception
                )
                ApiResultFallback
            }
        } else {
            // trimMargin removes the indentation up to the bar, so both the foreground flag and
            // the toggle value end up on the second line of the message.
            WearableLoggerHolder.logger.info(
                """Move Wearable notifications not enabled:
                        |foreground($isForeground) - featureFlag(${moveRemoteFeatureToggle.isWearableNotificationsEnabled()})
                    """.trimMargin()
            )
            ApiResult.SUCCESS_UNIT
        }
}
