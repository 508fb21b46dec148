/*
 * Records one heart-rate reading for a workout session in two places. One is the general
 * heart-rate table, tagged as dynamic, with the session id as associated id and an optional data
 * source. The other is the session's own heart-rate rows. Any exception from either insert becomes
 * the fallback result instead of propagating.
 */
package app.workout5

import app.heartrate2.HeartRateDao
import app.booking.slot.DateUtils2
import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionHeartRateEntity
import com.talratix.guarda.wearable.common.domain.HeartRateSource
import java.util.Calendar

internal class AddWorkoutSessionHealthDataUseCase(
    private val workoutSessionDao: WorkoutSessionDao,
    private val heartRateDao: HeartRateDao

) {
    /**
     * A null dataSource leaves the heart-rate row without a data source id.
     */
    suspend fun addHealthData(
        id: String,
        duration: Int,
        heartRate: Int,
        dataSource: DataSource?
    ) = try {

        // One timestamp is shared by both rows, so the table row and the session row carry the
        // same read time.
        val now = Calendar.getInstance().time

        val workoutSessionHeartRate = WorkoutSessionHeartRateEntity(
            sessionId = id,
            heartRate = heartRate,
            readAt = now
        )

        // The row is marked dynamic and stores local time as text next to the current UTC offset.
        val heartRateEntity = HeartRateEntity(
            read = heartRate,
            source = HeartRateSource.DYNAMIC.value,
            readAt = DateUtils2.formatDate(now, "yyyy-MM-dd HH:mm:ss"),
            dataSource = dataSource?.id,
            associatedId = id,
            utcOffset = DateUtils2.getUtcOffset()
        )

        heartRateDao.insertAll(listOf(heartRateEntity))

        // This insert runs only after the heart-rate table insert has returned without throwing.
        workoutSessionDao.insertHeartRateRows(listOf(workoutSessionHeartRate))
        Result2.Success(Unit)
    } catch (e: Exception) {
        ApiResultFallback
    }
}
