/*
 * Moves data between the app's wearable readings and Health Connect in both directions. The two
 * reads get a HealthConnectReader from the wrapper, and that reader returns only records from
 * other apps after a given start. getWeight hands those records back as they are, while getSteps
 * uses them only to learn which origins to aggregate. The three writes turn each input item into
 * one Health Connect record tagged as a manual entry with the shared deviceInfo, insert the whole
 * batch in one call, and report success when the store returns record IDs. Each method wraps its
 * work in a try that logs the exception message and returns ApiResultFallback.
 */
package app.healthconnect

import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.time.TimeRangeFilter
import app.logging.error
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback
import app.wearable.data.HeartRateData
import app.wearable.data.SleepSessionData
import app.wearable.data.StepData
import com.talratix.guarda.health.logic.domain.SleepType
import java.time.Duration
import java.time.Instant
import java.util.Date

/**
 * Holds no state of its own; each call fetches the reader or client through healthConnectWrapper
 * at call time, so nothing is cached here.
 */
class HealthConnectData(
    val healthConnectWrapper: HealthConnectWrapper
) {

    /**
     * Returns step totals from date up to the moment of the call, bucketed by
     * STEP_TIME_RANGE_SLICER and counting only sources other than this app. For example, a date
     * two hours before now gives a range cut into 15-minute windows, so at most 8 groups come
     * back. It first reads the step records after date through the reader, which already drops
     * this app's records, and collects their data origins to use as the aggregation filter.
     */
    suspend fun getSteps(date: Date): ApiResult<List<AggregationResultGroupedByDuration>> {
        // Obtained before the try, so an exception from get() reaches the caller instead of
        // becoming ApiResultFallback.
        val healthConnectReader = healthConnectWrapper.healthConnectReader.get()

        return try {
            val startTime = date.toInstant()
            // The upper bound is the time of the call; step records stamped later than that can
            // still add their origin to the filter but fall outside the aggregated range.
            val endTime = Date().toInstant()
            val ownOrigins = healthConnectReader.requestFirstRecordPage(
                startTime,
                StepsRecord::class,
            ).map { it.metadata.dataOrigin }.toSet()
            // An empty filter would count every origin, this app's too; with no other origin there is
            // nothing to count.
            if (ownOrigins.isEmpty()) return ApiResult.Success(emptyList())

            // The aggregation calls the reader's client directly, not the reader, so no per-record
            // filtering happens here; keeping this app's own steps out depends only on
            // dataOriginFilter.
            val data = healthConnectReader
                .client
                .get()
                .aggregateGroupByDuration(
                    AggregateGroupByDurationRequest(
                        metrics = setOf(StepsRecord.COUNT_TOTAL),
                        timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                        timeRangeSlicer = STEP_TIME_RANGE_SLICER,
                        dataOriginFilter = ownOrigins
                    )
                )
            ApiResult.Success(data)
        } catch (e: Exception) {
            HealthConnectLog.error("unable to get steps with ${e.message}")
            ApiResultFallback
        }
    }

    /**
     * Returns every weight record after date, oldest first, from sources other than this app, read
     * page by page by the reader; no upper time bound is applied.
     */
    suspend fun getWeight(date: Date): ApiResult<List<WeightRecord>> {
        val healthConnectReader = healthConnectWrapper.healthConnectReader.get()

        return try {
            val startTime = date.toInstant()

            val data = healthConnectReader.requestFirstRecordPage(
                startTime,
                WeightRecord::class
            )
            ApiResult.Success(data)
        } catch (e: Exception) {
            HealthConnectLog.error("unable to get weight with ${e.message}")
            ApiResultFallback
        }
    }

    /**
     * Records heart rate data to Health Connect.
     * Each reading becomes a one-second record with a single sample at its timestamp.
     */
    suspend fun recordHeartRate(heartRates: List<HeartRateData>): ApiResult<Unit> {
        return try {
            // Builds one record per reading in input order; an empty list gives an empty batch.
            val records = heartRates.map { heartRate ->
                val startTime = heartRate.date.toInstant()
                val endTime = startTime.plusSeconds(1)

                HeartRateRecord(
                    startTime = startTime,
                    startZoneOffset = heartRate.zoneOffset,
                    endTime = endTime,
                    endZoneOffset = heartRate.zoneOffset,
                    samples = listOf(
                        HeartRateRecord.Sample(
                            time = startTime,
                            beatsPerMinute = heartRate.read.toLong()
                        )
                    ),
                    metadata = Metadata.manualEntry(deviceInfo)
                )
            }

            // Writes use the wrapper's client rather than the reader's, and the whole batch goes
            // into one insertRecords call.
            val response = healthConnectWrapper.healthConnectClient.get().insertRecords(records)
            // Success only means that at least one ID came back; the number of IDs is not compared
            // with records.size.
            if (response.recordIdsList.isNotEmpty()) {
                ApiResult.Success(Unit)
            } else {
                ApiResultFallback
            }
        } catch (e: Exception) {
            HealthConnectLog.error("unable to record heart rate in health connect with ${e.message}")
            ApiResultFallback
        }
    }

    /**
     * Records sleep session data to Health Connect.
     */
    suspend fun recordSleepSession(sleepSessions: List<SleepSessionData>): ApiResult<Unit> {
        return try {
            // Builds one session record per input session, with its stages taken from sleepDetails
            // in the same order; start and end share one zoneOffset.
            val records = sleepSessions.map { sleepSession ->
                val stages = sleepSession.sleepDetails.map { sleepDetail ->
                    val startInstant = sleepDetail.startAt.toInstant()
                    val endInstant = sleepDetail.endAt.toInstant()
                    // The when is used as an expression over SleepType, so a new enum value will
                    // not compile until it is mapped to a stage code here.
                    val stage = when (sleepDetail.type) {
                        SleepType.DEEP -> TYPE_DEEP
                        SleepType.LIGHT -> TYPE_LIGHT
                        SleepType.REM -> TYPE_REM
                        SleepType.AWAKE -> TYPE_AWAKE
                        SleepType.UNKNOWN -> TYPE_UNKNOWN
                    }
                    SleepSessionRecord.Stage(
                        startTime = startInstant,
                        endTime = endInstant,
                        stage = stage
                    )
                }

                SleepSessionRecord(
                    startTime = sleepSession.startAt.toInstant(),
                    startZoneOffset = sleepSession.zoneOffset,
                    endTime = sleepSession.endAt.toInstant(),
                    endZoneOffset = sleepSession.zoneOffset,
                    metadata = Metadata.manualEntry(deviceInfo),
                    stages = stages
                )
            }

            val response = healthConnectWrapper.healthConnectClient.get().insertRecords(records)
            if (response.recordIdsList.isNotEmpty()) {
                ApiResult.Success(Unit)
            } else {
                ApiResultFallback
            }
        } catch (e: Exception) {
            HealthConnectLog.error("unable to record sleep session in health connect with ${e.message}")
            ApiResultFallback
        }
    }

    /**
     * Records step data to Health Connect.
     */
    suspend fun recordSteps(steps: List<StepData>): ApiResult<Unit> {
        return try {
            // Each StepData becomes one StepsRecord covering its own startAt to endAt interval,
            // with the step count widened to Long.
            val records = steps.map { step ->
                val startTime = step.startAt.toInstant()
                val endTime = step.endAt.toInstant()

                StepsRecord(
                    startTime = startTime,
                    startZoneOffset = step.zoneOffset,
                    endTime = endTime,
                    endZoneOffset = step.zoneOffset,
                    count = step.steps.toLong(),
                    metadata = Metadata.manualEntry(deviceInfo)
                )
            }

            val response = healthConnectWrapper.healthConnectClient.get().insertRecords(records)
            if (response.recordIdsList.isNotEmpty()) {
                ApiResult.Success(Unit)
            } else {
                ApiResultFallback
            }
        } catch (e: Exception) {
            HealthConnectLog.error("unable to record steps in health connect with ${e.message}")
            ApiResultFallback
        }
    }

    companion object {
        /**
         * Sets 15 minutes per bucket for getSteps, so one hour of data yields at most four groups.
         */
        val STEP_TIME_RANGE_SLICER = Duration.ofMinutes(15)
        /**
         * These are the stage codes recordSleepSession writes into SleepSessionRecord.Stage; each
         * SleepType maps to exactly one of them.
         */
        private const val TYPE_DEEP = 5
        private const val TYPE_LIGHT = 4
        private const val TYPE_REM = 6
        private const val TYPE_AWAKE = 1
        private const val TYPE_UNKNOWN = 0
        /**
         * Shared by all three write methods through Metadata.manualEntry, so every record this
         * class inserts carries the same device description.
         */
        val deviceInfo = Device(
            type = 6
        )

        val typeCodes: Set<Int> = setOf(
            83,
            48
        )
    }
}
