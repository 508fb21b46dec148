/*
 * Implements WearHealthHistory by handing every call to a delegate chosen at call time. It reads
 * the wearable pairing value from client.wearableInfo, asks mapper for the matching history, and
 * forwards the same arguments to it. Nothing is cached between calls.
 */
package app.wearable.health

import app.preferences2.WearablePreferences
import java.util.Date

class WearableRepositoryImpl(
    private val client: WearablePreferences,
    private val mapper: WearHealthHistoryProvider,
) : WearHealthHistory {

    /**
     * Because the delegate is resolved again on each call, a pairing change takes effect at once,
     * so a sync start and end may reach different delegates.
     */
    private suspend fun loadImages(): WearHealthHistory =
        mapper.historyFor(client.wearableInfo.readWearablePaired())

    override suspend fun readAllPaged() =
        loadImages().readAllPaged()

    override suspend fun readSteps(date: Date) =
        loadImages().readSteps(date)

    override suspend fun onSyncHealthHistoryEnded(wasSameDate: Boolean, count: Int) =
        loadImages().onSyncHealthHistoryEnded(wasSameDate, count)

    override suspend fun readDynamicHeartRate(date: Date) =
        loadImages().readDynamicHeartRate(date)

    override suspend fun readSleep(date: Date) =
        loadImages().readSleep(date)

    override suspend fun onSyncHealthHistoryStarted() =
        loadImages().onSyncHealthHistoryStarted()

    override suspend fun readActivities(date: Date) =
        loadImages().readActivities(date)

    override suspend fun readHeartRate(date: Date) =
        loadImages().readHeartRate(date)
}
