package wearable.health.wearos

import app.booking.slot.DateUtils2
import app.chipper2.EventLogger
import app.preferences2.WearablePreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.wear.data.ExerciseListSync
import app.wear.data.HeartRateListSync
import app.wear.data.StepListSync
import app.wearable.data.ActivityData
import app.wearable.data.DynamicHeartRate
import app.wearable.data.HeartRateData
import app.wearable.data.SleepSessionData
import app.wearable.data.StepData
import app.wearable.health.ReadPaged
import app.wearable.health.WearHealthHistory
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import wearos.message.WearOSLiveMessenger
import wearos.message.requestList
import java.util.Date

class WearOSHealthHistoryImpl(
    private val dataSource: WearablePreferences,
    private val client: WearOSLiveMessenger
) : WearHealthHistory {

    /**
     * The logger is created on first use rather than when the class is built.
     */
    private val logger by lazy { EventLogger(WearOSHealthHistoryImpl::class.java) }

    /**
     * Cancellation is rethrown; any other exception is logged and mapped to ApiResultFallback.
     */
    override suspend fun readSteps(date: Date): Result2<List<StepData>> = try {
        // The date is sent as text in "yyyy-MM-dd HH:mm:ss" form, and all three device reads use
        // this same pattern.
        val dateStr = DateUtils2.formatDateWithPattern("yyyy-MM-dd HH:mm:ss", date)
        logger.info("requesting steps: $dateStr")
        val device = dataSource.wearableInfo.fetch()
        // If no wearable info is stored, or its id is null, an empty id is sent instead of failing
        // the read.
        val deviceId = device?.id.orEmpty()
        // requestList takes the path, date text, device id and reply class, plus a function that
        // pulls the item list from the reply and a mapper that turns each item into a domain
        // record.
        val steps =
            client.requestList(
                "/sync-steps",
                dateStr,
                deviceId,
                StepListSync::class.java,
                { it.items },
                { it.toDomain() }
            )
        logger.info("response steps count: ${steps.size}")
        Result2.Success(steps)
    } catch (e: Exception) {
        // catch (Exception) also catches CancellationException, so this check rethrows when the
        // coroutine has been cancelled. Otherwise execution goes on to log the error and return
        // the fallback.
        currentCoroutineContext().ensureActive()
        logger.error("failed to get steps: ${e.message}", e)
        ApiResultFallback
    }

    /**
     * Same flow as readSteps, but on "/sync-exercises", with ExerciseListSync items mapped to
     * ActivityData.
     */
    override suspend fun readActivities(date: Date): Result2<List<ActivityData>> = try {
        val dateStr = DateUtils2.formatDateWithPattern("yyyy-MM-dd HH:mm:ss", date)
        logger.info("requesting activities: $dateStr")
        val device = dataSource.wearableInfo.fetch()
        val deviceId = device?.id.orEmpty()
        val activities =
            client.requestList(
                "/sync-exercises",
                dateStr,
                deviceId,
                ExerciseListSync::class.java,
                { it.items },
                { it.toDomain() }
            )
        logger.info("response activities count: ${activities.size}")
        Result2.Success(activities)
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
        logger.error("failed to get activities: ${e.message}", e)
        ApiResultFallback
    }

    /**
     * Same flow on "/sync-heart-rate", with HeartRateListSync items mapped to HeartRateData.
     */
    override suspend fun readHeartRate(date: Date): Result2<List<HeartRateData>> = try {
        val dateStr = DateUtils2.formatDateWithPattern("yyyy-MM-dd HH:mm:ss", date)
        logger.info("requesting HR: $dateStr")
        val device = dataSource.wearableInfo.fetch()
        val deviceId = device?.id.orEmpty()
        val heartRate =
            client.requestList(
                "/sync-heart-rate",
                dateStr,
                deviceId,
                HeartRateListSync::class.java,
                { it.items },
                { it.toDomain() }
            )
        logger.info("response HR count: ${heartRate.size}")
        Result2.Success(heartRate)
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
        logger.error("failed to get HR: ${e.message}", e)
        ApiResultFallback
    }

    /**
     * Sleep is not requested from the device, so this always succeeds with an empty list.
     */
    override suspend fun readSleep(date: Date) =
        Result2.Success(emptyList<SleepSessionData>())

    /**
     * Dynamic heart rate is likewise never requested and always succeeds with an empty list.
     */
    override suspend fun readDynamicHeartRate(date: Date) =
        Result2.Success(emptyList<DynamicHeartRate>())

    override suspend fun onSyncHealthHistoryStarted() {
        // No-op
    }

    override suspend fun onSyncHealthHistoryEnded(success: Boolean, count: Int) {
        // No-op
    }

    /**
     * Succeeds with a ReadPaged built from a lambda that returns SUCCESS_UNIT and an empty list,
     * without any device request.
     */
    override suspend fun readAllPaged(): Result2<ReadPaged> =
        Result2.Success(ReadPaged({ Result2.SUCCESS_UNIT }, emptyList()))

}
