/*
 * Serves wearable health-history reads by formatting each requested date as "yyyy.MM.dd HH:mm:ss"
 * text and passing it to one of the five injected device commands. Every read except sleep returns
 * that command's result unchanged. Sleep detail records are instead grouped into sessions using
 * SortOrderComparator and StartTimeComparator. The class keeps no state, so its methods may be
 * called in any order.
 */
package app.renlerel.health

import app.booking.slot.DateUtils2
import app.device.DicDataCmd
import app.device.GetActivitiesHistoryCmd
import app.device.GetDynamicHeartRateCmd
import app.device.GetSleepHistoryCmd
import app.device.GetStaticHeartRateHistoryCmd
import app.ext.eventLogger
import app.result.ApiResultFallback
import app.result.Result2
import app.wearable.data.ActivitySessionData
import app.wearable.data.DynamicHeartRateSessionData
import app.wearable.data.SleepDetailData
import app.wearable.data.SleepSessionData
import app.wearable.data.StaticHeartRateSessionData
import app.wearable.data.StepsSessionData
import app.wearable.health.ReadPaged
import app.wearable.health.WearHealthHistory
import com.talratix.guarda.domain.wearable.DataSource
import java.util.Date
import java.util.concurrent.TimeUnit

class RenleRelHealthHistoryImpl(
    private val workoutSource: GetSleepHistoryCmd,
    private val stepSource: DicDataCmd,
    private val caloriesSource: GetDynamicHeartRateCmd,
    private val heartRateSource: GetStaticHeartRateHistoryCmd,
    private val sleepSource: GetActivitiesHistoryCmd
) : WearHealthHistory {

    /**
     * Activities come from workoutSource's fetchSleepHistory, and the date text includes the time
     * of day as well as the day.
     */
    override suspend fun readActivities(date: Date): Result2<List<ActivitySessionData>> {
        return workoutSource.fetchSleepHistory(
            DateUtils2.formatDateWithPattern("yyyy.MM.dd HH:mm:ss", date)
        )
    }

    /**
     * Returns success with no items and a readPage that succeeds without loading anything, so
     * paging yields nothing from this device.
     */
    override suspend fun readAllPaged(): Result2<ReadPaged<ActivitySessionData>> =
        Result2.Success(
            ReadPaged(
                readPage = { Result2.SUCCESS_UNIT },
                items = emptyList()
            )
        )

    override suspend fun onSyncHealthHistoryStarted() {
        // DO NOTHING
    }

    /**
     * Steps are read through sleepSource's fetchSleepHistory with the same date text.
     */
    override suspend fun readSteps(date: Date): Result2<List<StepsSessionData>> {
        return sleepSource.fetchSleepHistory(
            DateUtils2.formatDateWithPattern("yyyy.MM.dd HH:mm:ss", date)
        )
    }

    override suspend fun onSyncHealthHistoryEnded(success: Boolean, errorCode: Int) {
        // DO NOTHING
    }

    override suspend fun readDynamicHeartRate(date: Date): Result2<DynamicHeartRateSessionData> {
        return caloriesSource.fetchDynamicHeartRate(
            DateUtils2.formatDateWithPattern("yyyy.MM.dd HH:mm:ss", date)
        )
    }

    override suspend fun readSleep(date: Date): Result2<List<SleepSessionData>> {
        val result = stepSource.fetchDicData(
            DateUtils2.formatDateWithPattern("yyyy.MM.dd HH:mm:ss", date)
        )
        return try {
            when (result) {
                is Result2.Success -> {
                    // Latest start first, so each record is compared with the record that started
                    // just after it.
                    val sortedByDate = result.data.sortedWith(SortOrderComparator(0))
                    val groups = mutableListOf<MutableList<SleepDetailData>>()
                    // Sessions less than two hours apart belong to the same sleep session
                    sortedByDate.forEach { session ->
                        if (groups.isEmpty() || TimeUnit.MILLISECONDS.toHours((groups.last().last().startAt.time - session.endAt.time)) >= 2) {
                            // The gap is the previous (later) record's start minus this record's
                            // end, truncated to whole hours. With start 03:00 and end 00:30 the
                            // gap is 2.5 h, truncated to 2, so a new group opens. With end 01:30
                            // it truncates to 1 and the record joins the group, and overlaps give
                            // a negative gap and join too.
                            groups.add(mutableListOf(session))
                        } else {
                            groups.last().add(session)
                        }
                    }
                    Result2.Success(
                        groups.map { sessions ->
                            val sortedByStartTime = sessions.sortedWith(StartTimeComparator())
                            // Sorted latest first, a group starts at its earliest segment's start
                            // and ends at the end of the segment that started last, while segments
                            // keep the descending order of the first sort.
                            SleepSessionData(
                                startAt = sortedByStartTime.last().startAt,
                                endAt = sortedByStartTime.first().endAt,
                                dataSource = DataSource.MOVE_WEAR,
                                segments = sessions,
                                sessionId = null
                            )
                        }
                    )
                }

                else -> {
                    // Non-success results hold no list to group, so they are passed on as they are
                    // under the target type.
                    @Suppress("UNCHECKED_CAST")
                    result as Result2<List<SleepSessionData>>
                }
            }
        } catch (e: Exception) {
            // Any exception while sorting or grouping, such as a failed cast inside the
            // comparator, is logged and replaced by ApiResultFallback.
            eventLogger().logError("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }

    override suspend fun readHeartRate(date: Date): Result2<StaticHeartRateSessionData> {
        return heartRateSource.fetchStaticHeartRateHistory(
            DateUtils2.formatDateWithPattern("yyyy.MM.dd HH:mm:ss", date)
        )
    }
}
