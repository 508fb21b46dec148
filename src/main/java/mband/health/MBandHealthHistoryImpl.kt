package mband.health

import app.ext.logger
import app.result.ApiResultFallback
import app.result.Result2
import app.wearable.data.SleepDetailData
import app.wearable.data.SleepSessionData
import app.wearable.health.ReadPaged
import app.wearable.health.WearHealthHistory
import app.wearable.mapping.toWelreRel
import app.wearable.mband.WearableLibStoreData
import app.wearable.mband.WearableLogger
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.wearable.common.mband.MBandEvents
import com.talratix.guarda.wearable.lib.MBandProcessor
import com.talratix.guarda.wearable.lib.RecorderHolder
import com.talratix.guarda.wearable.lib.SleepDataSource
import com.talratix.guarda.wearable.lib.data.SleepType
import mband.cmd.AckStoredDataCmd
import mband.cmd.GetStoredDataCmd
import java.util.Date

internal class MBandHealthHistoryImpl(
    private val dataSource: GetStoredDataCmd,
    private val historyReader: AckStoredDataCmd,
    private val events: MBandEvents,
    wearableLibStoreData: WearableLibStoreData,
    wearableLibLogger: WearableLogger,
) : WearHealthHistory {
    /**
     * This state is shared across the process, so creating a second instance always throws.
     */
    init {
        // the wearable library's store and logger may only be registered once
        if (SleepDataSource.SharedState.cache != null) {
            throw Exception("StoredData already initialized")
        }
        SleepDataSource.SharedState.cache = wearableLibStoreData
        RecorderHolder.recorder = wearableLibLogger
    }

    override suspend fun onSyncHealthHistoryStarted() {
        events.analytics.logEventWithDefaults(EVENT_SYNC_STARTED, WEARABLE_NAME)
    }

    override suspend fun readAllPaged(): Result2<ReadPaged<*>> {
        // Only the mapping below is inside try. Exceptions from getStoredData itself propagate to
        // the caller.
        val result = dataSource.getStoredData()
        return try {
            if (result is Result2.Success) {
                val data = result.data.toWelreRel()
                // The ack runs only if the caller invokes this lambda, so stored data is not
                // acknowledged before it has been handled.
                Result2.Success(ReadPaged({ historyReader.ackStoredData() }, data))
            } else {
                // Only a non-success result reaches here. The cast changes the declared type and
                // checks nothing at runtime.
                @Suppress("UNCHECKED_CAST")
                result as Result2<ReadPaged<*>>
            }
        } catch (e: Exception) {
            logger.error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }

    override suspend fun onSyncHealthHistoryEnded(
        success: Boolean,
        itemCount: Int,
    ) {
        events.analytics.logEventWithDefaults(
            EVENT_SYNC_ENDED, WEARABLE_NAME,
            mapOf(
                PARAM_SUCCESS to success.toString(),
                PARAM_ITEM_COUNT to itemCount.toString(),
            ),
        )
    }

    /**
     * Returns an empty success so a sync sees no data here rather than an error.
     */
    override suspend fun readActivities(date: Date): Result2<List<ActivityData>> {
        return Result2.Success(emptyList())
    }

    override suspend fun readDynamicHeartRate(date: Date): Result2<List<DynamicHeartRateData>> {
        return Result2.Success(emptyList())
    }

    override suspend fun readHeartRate(date: Date): Result2<List<HeartRateData>> {
        return Result2.Success(emptyList())
    }

    override suspend fun readSteps(date: Date): Result2<List<StepData>> {
        return Result2.Success(emptyList())
    }

    override suspend fun readSleep(date: Date): Result2<List<SleepSessionData>> {
        return try {
            // Detection takes the requested date as epoch milliseconds.
            val sessions = MBandProcessor
                .detectSleep(date.time)
                .map {
                    SleepSessionData(
                        startDate = Date(it.startDateInMillis),
                        endDate = Date(it.endDateInMillis),
                        source = DataSource.MBAND,
                        details = it.sleepDetails.map {
                            SleepDetailData(
                                startDate = Date(it.startDateInMillis),
                                endDate = Date(it.endDateInMillis),
                                type = when (it.type) {
                                    SleepType.DEEP -> com.talratix.guarda.health.logic.domain.SleepType.DEEP
                                    SleepType.LIGHT -> com.talratix.guarda.health.logic.domain.SleepType.LIGHT
                                    SleepType.REM -> com.talratix.guarda.health.logic.domain.SleepType.REM
                                    SleepType.AWAKE -> com.talratix.guarda.health.logic.domain.SleepType.AWAKE
                                    SleepType.UNKNOWN -> com.talratix.guarda.health.logic.domain.SleepType.UNKNOWN
                                },
                            )
                        },
                    )
                }
            Result2.Success(sessions)
        } catch (e: Exception) {
            logger.error("safeExecute failed $e", e)
            ApiResultFallback
        }
    }

    companion object {
        private const val EVENT_SYNC_STARTED =
            "MA_mband_sync_started"

        private const val EVENT_SYNC_ENDED =
            "MA_mband_sync_ended"

        private const val WEARABLE_NAME = "MBand"

        private const val PARAM_ITEM_COUNT = "item_count"
        private const val PARAM_SUCCESS = "success"
    }
}
