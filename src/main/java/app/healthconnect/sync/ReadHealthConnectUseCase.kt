/*
 * Runs eight sync use cases one after another and reduces their results to a single Success or
 * ApiResultFallback. Every sync is called before any result is checked, so a non-success result
 * from one does not stop the others.
 */
package app.healthconnect.sync

import app.result.ApiResultFallback
import app.result.Result2
import app.wearable.sync.WearableLoggerHolder

class ReadHealthConnectUseCase(
    private val dataSource: ReadHealthConnectBmiUseCase,
    private val heartRateSync: ReadHealthConnectDistanceUseCase,
    private val sessionSync: ReadHealthConnectRestingHeartRateUseCase,
    private val stepsSync: HealthConnectStepsSync,
    private val distanceSync: ReadHealthConnectHeartRateUseCase,
    private val caloriesSync: ReadHealthConnectActivitiesUseCase,
    private val sleepSync: ReadHealthConnectMindfulnessUseCase,
    private val exerciseSync: ReadHealthConnectCaloriesUseCase,
) {
    suspend operator fun invoke(): Result2<*> = try {
        WearableLoggerHolder.logger.info("Starting Health Connect local sync")
        // arrayOf evaluates its arguments left to right, so each sync finishes before the next one
        // starts, in the listed order.
        val results = arrayOf(
            dataSource.sync(),
            heartRateSync.invoke(),
            sessionSync.invoke(),
            stepsSync.invoke(),
            distanceSync.invoke(),
            caloriesSync.invoke(),
            sleepSync.invoke(),
            exerciseSync.invoke()
        ).toList()
        // Anything other than Success counts as failure, including Loading. Seven Success results
        // and one Loading still give ApiResultFallback.
        when (results.any { it !is Result2.Success }) {
            true -> {
                WearableLoggerHolder.logger.error("Health Connect local sync completed with errors")
                ApiResultFallback
            }
            false -> {
                WearableLoggerHolder.logger.info("Health Connect local sync completed")
                Result2.Success(Unit)
            }
        }
    } catch (e: Exception) {
        // An exception from any sync skips every sync listed after it, and the results of the ones
        // that already ran are not checked.
        WearableLoggerHolder.logger.error("Health Connect local sync failed with $e", throwable = e)
        ApiResultFallback
    }
}
