/*
 * A WearHealthHistory in which every read succeeds with an empty list, so callers get no samples
 * and no error for a device with no real history source.
 */
package app.wearable.health

import app.result.Result2
import java.util.Date

class NopWearHealthHistory: WearHealthHistory {
    /**
     * The single page is empty and its ack does nothing but report success.
     */
    override suspend fun readAllPaged(): Result2<ReadPaged> = Result2.Success(ReadPaged(emptyList(), suspend { Result2.Success(Unit) }))
    override suspend fun readSteps(date: Date): Result2<List<Any>> = Result2.Success(emptyList())
    override suspend fun readActivities(date: Date): Result2<List<Any>> = Result2.Success(emptyList())
    override suspend fun readHeartRate(date: Date): Result2<List<Any>> = Result2.Success(emptyList())
    override suspend fun readDynamicHeartRate(date: Date): Result2<List<Any>> = Result2.Success(emptyList())
    override suspend fun readSleep(date: Date): Result2<List<Any>> = Result2.Success(emptyList())
}
