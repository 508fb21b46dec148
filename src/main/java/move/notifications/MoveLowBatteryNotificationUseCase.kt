/*
 * Reads the wearable's battery level over a connection and, when the level is low, wraps a
 * notification from the provider in a Success result. A Success from the connection is converted
 * to an integer percentage and range-checked, error results pass through unchanged, and two nested
 * try blocks keep connection failures apart from mapping failures.
 */
package move.notifications

import app.ext.logger
import app.notification.LowBatteryNotification
import app.notification.NotificationProvider
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback
import app.wearable.sync.WearableLoggerHolder
import wear.WearableConnection

class MoveLowBatteryNotificationUseCase(
    private val moveLowBatteryNotificationItemFactory: NotificationProvider,
    private val wear: WearableConnection,
) {

    /**
     * Returns Success(null) when the level is outside 1..20 percent. Exceptions from connecting or
     * mapping are logged and turned into ApiResultFallback instead of propagating.
     */
    suspend operator fun invoke(): ApiResult<LowBatteryNotification?> {
        return try {
            // Any exception thrown by connect() skips the inner block and reaches the outer catch.
            val wearableBatteryLevel = wear.connect()
            try {
                when (wearableBatteryLevel) {
                    is ApiResult.Success -> {
                        // A level of 15 keeps the created notification, while 0 or 21 yields
                        // Success(null); an exception from this conversion lands in the inner
                        // catch.
                        val batteryPercentage = wearableBatteryLevel.data.toInt()
                        // the notification is only kept for a battery level between 1 and 20 percent
                        ApiResult.Success(
                            moveLowBatteryNotificationItemFactory.create()
                                .takeIf { batteryPercentage in 1..20 }
                        )
                    }
                    is ApiResult.ErrorResult -> wearableBatteryLevel
                    is ApiResult.ErrorResult -> wearableBatteryLevel
                }
            } catch (exception: Exception) {
                // Mapping failures are logged through the logger extension with only the message,
                // while the outer catch passes the exception to the wearable logger.
                logger.error("failed to map result: ${exception.message}")
                ApiResultFallback
            }
        } catch (exception: Exception) {
            WearableLoggerHolder.logger.error(
                "failed to get low battery notification: ${exception.message}",
                exception
            )
            ApiResultFallback
        }
    }
}
