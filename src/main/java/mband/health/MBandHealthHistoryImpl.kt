/*
 * Bridges the band's stored measurements into WearHealthHistory. readAllPaged invokes dataSource.
 * On success it casts the data to a list of MBandMeasurement, maps it with toWelreRel and wraps it
 * in a ReadPaged whose callback invokes historyReader. Other results pass through unchanged, and a
 * mapping exception becomes ApiResultFallback. The sync start and end hooks only log analytics
 * events through events.analytics, and every per-date read returns an empty success list.
 */
package mband.health

import app.ext.logger
import app.result.ApiResultFallback
import app.result.Result2
import app.wearable.health.ReadPaged
import app.wearable.health.WearHealthHistory
import app.wearable.mapping.toWelreRel
import app.wearable.mband.WearableLogger
import com.talratix.guarda.wearable.common.mband.MBandEvents
import com.talratix.guarda.wearable.lib.RecorderHolder
import mband.cmd.AckStoredDataCmd
import mband.cmd.GetStoredDataCmd
import mband.sdk.MBandMeasurement
import app.ext.ignoreValue
import java.util.Date

class MBandHealthHistoryImpl(
    private val dataSource: GetStoredDataCmd,
    private val historyReader: AckStoredDataCmd,
    private val events: MBandEvents,
    wearableLibLogger: WearableLogger,
) : WearHealthHistory {
    /**
     * The wearable library's logger is shared across the process. (Its sleep store,
     * WearableLibStoreData, registered here too, waits for its pieces: README.)
     */
    init {
        // This is assigned on every construction, so the most recently built instance decides the
        // recorder for everything that reads RecorderHolder.
        RecorderHolder.recorder = wearableLibLogger
    }

    override suspend fun onSyncHealthHistoryStarted() {
        events.analytics.logEventWithDefaults(EVENT_SYNC_STARTED, WEARABLE_NAME)
    }

    override suspend fun readAllPaged(): Result2<ReadPaged> {
        // dataSource is invoked before the try, so an exception it throws reaches the caller
        // instead of becoming ApiResultFallback.
        val result = dataSource()
        return try {
            if (result is Result2.Success) {
                // The cast is unchecked and does not verify element types, so a wrong element type
                // surfaces later, for example as a ClassCastException inside toWelreRel, and is
                // then caught below.
                @Suppress("UNCHECKED_CAST")
                val data = (result.data as List<MBandMeasurement>).toWelreRel()
                // The lambda is not run here: historyReader is invoked only when ReadPaged calls
                // it, and its result goes to ignoreValue.
                Result2.Success(ReadPaged(data) { historyReader().ignoreValue() })
            } else {
                // Any non-success Result2 is returned as the same object; the cast changes only
                // its static type.
                @Suppress("UNCHECKED_CAST")
                result as Result2<ReadPaged>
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
        // Values are sent as strings, so success true with itemCount 12 gives success to "true"
        // and item_count to "12".
        events.analytics.logEventWithDefaults(
            EVENT_SYNC_ENDED, WEARABLE_NAME,
            mapOf(
                PARAM_SUCCESS to success.toString(),
                PARAM_ITEM_COUNT to itemCount.toString(),
            ),
        )
    }

    /**
     * Returns an empty success for any date, so callers see no activities rather than an error;
     * the heart rate and step reads below do the same.
     */
    override suspend fun readActivities(date: Date): Result2<List<Any>> {
        return Result2.Success(emptyList())
    }

    override suspend fun readDynamicHeartRate(date: Date): Result2<List<Any>> {
        return Result2.Success(emptyList())
    }

    override suspend fun readHeartRate(date: Date): Result2<List<Any>> {
        return Result2.Success(emptyList())
    }

    override suspend fun readSteps(date: Date): Result2<List<Any>> {
        return Result2.Success(emptyList())
    }

    /**
     * The band's sleep, detected by the wearable library (MBandProcessor.detectSleep over its
     * SleepDataSource), waits for its pieces (README): no sleep session is read yet.
     */
    override suspend fun readSleep(date: Date): Result2<List<Any>> {
        return Result2.Success(emptyList())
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
