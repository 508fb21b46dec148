package app.wearable.health

import app.result.Result2
import java.util.Date

/**
 * This interface defines the functions available to read the health history.
 */
interface WearHealthHistory {

    /**
     * To be called before syncing health samples
     */
    suspend fun onSyncHealthHistoryStarted() {}

    /**
     * To be called after the sync has ended.
     */
    suspend fun onSyncHealthHistoryEnded(successfullySynced: Boolean, samplesSynced: Int) {}

    /**
     * Reads the available historical health samples.
     *  The list of availables is provided in chunks paginated by calling ack() after the chunk is processed.
     */
    suspend fun readAllPaged(): Result2<ReadPaged>

    /**
     * Reads the available historical steps data
     */
    suspend fun readSteps(date: Date): Result2<List<Any>>

    /**
     * Reads the available historical activity data
     */
    suspend fun readActivities(date: Date): Result2<List<Any>>

    /**
     * Reads the available historical heart rate data
     */
    suspend fun readHeartRate(date: Date): Result2<List<Any>>

    /**
     * Reads the available historical dynamic heart rate data
     */
    suspend fun readDynamicHeartRate(date: Date): Result2<List<Any>>

    /**
     * Reads the available historical sleep data
     */
    suspend fun readSleep(date: Date): Result2<List<Any>>

}
