/*
 * Implements WearHealthHistory on top of FitbitHealthData, with a throttle for each data type.
 * Each of the four public read methods goes through readThrottled. It returns an empty success
 * when that type's stored timestamp is within 15 minutes of now. Otherwise it runs the matching
 * fetch and stores the current time. The fetch methods format dates as strings, call the Fitbit
 * client and convert responses with HealthMapper through mapResult. Paging, dynamic heart rate and
 * the sync start/end hooks return empty results or do nothing.
 */
package app.fitbit.sync

import app.booking.slot.formatDateWithPattern
import app.booking.slot.isWithinMillis
import app.chipper2.EventLogger
import app.ext.logger
import app.fitbit.FitbitHealthData
import app.game.ui.HealthMapper
import app.preferences2.WearableSyncPreferences
import app.result.ApiResultFallback
import app.result.Result2 as Result
import app.storage.TimestampStore
import app.wearable.data.ActivityData
import app.wearable.data.HeartRateData
import app.wearable.data.SleepData
import app.wearable.data.StepData
import app.wearable.health.ReadPaged
import app.wearable.health.WearHealthHistory
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.wearable.common.domain.HeartRateSource
import fitbit.FitbitActivitySteps
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class FitbitWearableSource(
    private val fitbitHealthData: FitbitHealthData,
    private val syncPreferences: WearableSyncPreferences,
) : WearHealthHistory {

    private val logger: EventLogger by lazy { logger() }

    override suspend fun readAllPaged(): Result<ReadPaged<List<ActivityData>>> {
        // Data starts empty, so records only come through the returned ActivitiesDays fetcher.
        val fetcher = ActivitiesDays(range = 1, offset = null)
        val data = emptyList<ActivityData>()
        return Result.Success(ReadPaged(fetcher, data))
    }

    override suspend fun onSyncHealthHistoryStarted() = Unit
    override suspend fun onSyncHealthHistoryEnded(successful: Boolean, seconds: Int) = Unit
    /**
     * Always an empty success, whatever time is passed.
     */
    override suspend fun readDynamicHeartRate(time: Date) = Result.Success(listOf<HeartRateData>())

    override suspend fun readActivities(startDate: Date) =
        readThrottled(
            throttle = syncPreferences.activitiesThrottle,
            message = "Throttling activities read. Last sync was less than 15 minutes ago.",
        ) { fetchActivities(startDate) }

    override suspend fun readSleep(startDate: Date) =
        readThrottled(
            throttle = syncPreferences.sleepThrottle,
            message = "Throttling sleep read. Last sync was less than 15 minutes ago.",
        ) { fetchSleepSessions(startDate) }

    override suspend fun readSteps(startDate: Date) =
        readThrottled(
            throttle = syncPreferences.stepsThrottle,
            message = "Throttling steps read. Last sync was less than 15 minutes ago.",
        ) { fetchSteps(startDate) }

    override suspend fun readHeartRate(startDate: Date) =
        readThrottled(
            throttle = syncPreferences.heartRateThrottle,
            message = "Throttling heart rate read. Last sync was less than 15 minutes ago.",
        ) { fetchHeartRates(startDate) }

    /**
     * The result is typed List<*>, so each caller's concrete list type is lost here, and the empty
     * throttled list is of type Any.
     */
    private suspend fun readThrottled(
        throttle: TimestampStore,
        message: String,
        fetcher: suspend () -> Result<List<*>>,
    ): Result<List<*>> {
        // Each caller passes its own TimestampStore, so a recent steps read does not throttle a
        // sleep read.
        val lastSync = throttle.readTimestamp()
        // getTime returns the current instant no matter which locale or zone the Calendar has.
        val currentCalendarCet = Calendar.getInstance(Locale.FRANCE).also {
            it.timeZone = Calendar.getInstance().timeZone
        }.time

        val timeSinceLastSRead = lastSync.isWithinMillis(
            otherTime = currentCalendarCet,
            time = TimeUnit.MINUTES.toMillis(15)
        )

        // The 15-minute window is what the log messages passed in by callers describe.
        return if (timeSinceLastSRead) {
            logger.info("$message - lastSync($lastSync) - now($currentCalendarCet)")
            Result.Success(listOf<Any>())
        } else {
            // A fetch error is returned as is, but the timestamp below is still written.
            val result = fetcher()

            val newWriteCet = Calendar.getInstance(Locale.FRANCE).also {
                it.timeZone = Calendar.getInstance().timeZone
            }.time
            // Written only after the fetch finishes, so a read that is running does not throttle
            // another read of the same type.
            throttle.writeTimestamp(newWriteCet)

            result
        }
    }

    private suspend fun fetchActivities(startDate: Date): Result<List<ActivityData>> {
        val startTime = formatDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", startDate)
        val result = fitbitHealthData.getActivities(startTime)
        val mappedResult = result
            .mapResult { activities -> activities.mapNotNull(HealthMapper::toActivityRecord) }
        return mappedResult
    }

    private suspend fun fetchHeartRates(startDate: Date): Result<List<HeartRateData>> {
        val calendarList = HealthMapper.buildCalendarList(startDate)

        val samples = mutableListOf<HeartRateData>()
        // Each calendar gives one day to request; the same calendar object is then reused to stamp
        // every sample of that day.
        for (calendar in calendarList) {
            val dateString = formatDateWithPattern("yyyy-MM-dd", calendar.time)
            fitbitHealthData.getHeartRatesIntraDay(dateString).mapResult { data ->
                data.activitiesHeartRatesIntraDay.dataset.map {
                    val (hours, minutes, seconds) = HealthMapper.parseTriple(it)
                    // Only hour, minute and second are set, so the sample keeps its day's date.
                    // calendar.time returns a new Date, so later changes do not alter earlier
                    // samples.
                    calendar.set(Calendar.HOUR_OF_DAY, hours)
                    calendar.set(Calendar.MINUTE, minutes)
                    calendar.set(Calendar.SECOND, seconds)
                    HeartRateData(
                        time = calendar.time,
                        bpm = it.value,
                        source = HeartRateSource.STATIC,
                        dataSource = DataSource.FITBIT
                    )
                }
            }.also { result ->
                if (result is Result.Success) {
                    samples += result.data

                } else if (result is Result.ErrorResult) {
                    // Non-local return through the inline also: the first failing day ends the
                    // method, and samples from earlier days are discarded. A result that is
                    // neither Success nor ErrorResult is skipped.
                    return result
                }
            }
        }
        return Result.Success(samples)
    }

    private suspend fun fetchSleepSessions(startDate: Date): Result<List<SleepData>> {
        val start = formatDateWithPattern("yyyy-MM-dd", startDate)
        val currentCalendarCet = Calendar.getInstance(Locale.FRANCE).also {
            it.timeZone = Calendar.getInstance().timeZone
        }.time
        // The range runs from the start date's day through today's local date, both as yyyy-MM-dd.
        val end = formatDateWithPattern("yyyy-MM-dd", currentCalendarCet)

        val result = fitbitHealthData.getSleepRange(start, end)

        return result.mapResult { data ->
            data.sleeps.map { sleep ->
                HealthMapper.toSleepRecord(sleep)
            }
        }
    }

    private suspend fun fetchSteps(startDate: Date): Result<List<StepData>> {
        val calendarList = HealthMapper.buildCalendarList(startDate)

        val samples = mutableListOf<StepData>()

        for (calendar in calendarList) {
            val dateString = formatDateWithPattern("yyyy-MM-dd", calendar.time)
            fitbitHealthData.getStepsIntraDay(dateString).mapResult { data: FitbitActivitySteps ->
                data.activitiesStepsIntraDay.dataset
                    .filter { it.value > 0 }
                    .map { dataset ->
                        val (hours, minutes, seconds) = HealthMapper.parseTriple(dataset)
                        calendar.set(Calendar.HOUR_OF_DAY, hours)
                        calendar.set(Calendar.MINUTE, minutes)
                        calendar.set(Calendar.SECOND, seconds)
                        val startTime = calendar.time
                        // A separate calendar is used so that adding the duration does not move
                        // the shared day calendar used by later samples.
                        val endTimeCalendar = Calendar.getInstance(Locale.FRANCE).also {
                            it.timeZone = Calendar.getInstance().timeZone
                            it.time = startTime
                        }
                        endTimeCalendar.add(
                            Calendar.SECOND,
                            TimeUnit.MINUTES.toSeconds(15).toInt() - 1
                        )
                        StepData(
                            startTime = startTime,
                            endTime = endTimeCalendar.time,
                            count = dataset.value,
                            dataSource = DataSource.FITBIT
                        )
                    }
            }.also { result ->
                if (result is Result.Success) {
                    samples += result.data

                } else if (result is Result.ErrorResult) {
                    // Same early return as for heart rate: one failed day discards all steps
                    // collected so far.
                    return result
                }
            }
        }
        return Result.Success(samples)
    }

}

// Transforms the data of a successful result; any failure while mapping is logged and yields [ApiResultFallback].
@Suppress("UNCHECKED_CAST")
private inline fun <T, R> Result<T>.mapResult(transform: (T) -> R): Result<R> =
    try {
        // Any non-success carries no T value, so it is passed on unchanged through an unchecked
        // cast. Only Exception thrown by transform is caught, not Error.
        when (this) {
            is Result.Success -> Result.Success(transform(this.data))
            else -> this as Result<R>
        }
    } catch (e: Exception) {
        logger().error("failed to map result: ${e.message}")
        ApiResultFallback
    }
