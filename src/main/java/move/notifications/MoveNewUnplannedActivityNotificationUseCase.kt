/*
 * Turns the activities found by a sync into at most one unplanned-activity notification, built
 * from the first activity's id and wrapped in Success. An empty list gives Success(null) rather
 * than an error, and an exception from the factory is logged and replaced by ApiResultFallback.
 */
package move.notifications

import app.notification.UnplannedActivityNotification
import app.notification.UnplannedActivityNotificationFactory
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback
import app.wearable.data.ActivityData
import app.wearable.sync.WearableLoggerHolder

class MoveNewUnplannedActivityNotificationUseCase(private val moveNewUnPlannedActivityNotificationItemFactory: UnplannedActivityNotificationFactory) {

    operator fun invoke(
            newActivities: List<ActivityData>,
    ): ApiResult<UnplannedActivityNotification?> = try {
        val notification = if (newActivities.isNotEmpty()) {
            WearableLoggerHolder.logger.debug("showing new unplanned activity notification")
            // With several new activities only the first is used, and a null id is passed on as an
            // empty string.
            moveNewUnPlannedActivityNotificationItemFactory.createNotification(newActivities.first().id ?: "")
        } else {
            WearableLoggerHolder.logger.debug("not showing new unplanned activity notification")
            null
        }

        ApiResult.Success(notification)
    } catch (exception: Exception) {
        WearableLoggerHolder.logger.error(
                "failed to get new unplanned activities: ${exception.message}",
                throwable = exception
        )
        ApiResultFallback
    }
}
