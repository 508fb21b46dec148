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
    suspend fun addHealthData(
        id: String,
        duration: Int,
        heartRate: Int,
        dataSource: DataSource?
    ) = try {

        // One timestamp is shared by both rows, so the session and heart-rate records carry the
        // same moment.
        val now = Calendar.getInstance().time

        val workoutSessionHeartRate = WorkoutSessionHeartRateEntity(
            sessionId = id,
            heartRate = heartRate,
            createdAt = now
        )

        // The row is marked dynamic, stores local time as text next to the current UTC offset, and
        // passes its two middle arguments by position.
        val heartRateEntity = HeartRateEntity(
            heartRate = heartRate,
            heartRateType = HeartRateSource.DYNAMIC.value,
            createdAt = DateUtils2.formatDate(now, "yyyy-MM-dd HH:mm:ss"),
            dataSource?.id,
            id,
            utcOffset = DateUtils2.getUtcOffset()
        )

        heartRateDao.deleteByIds(listOf(heartRateEntity))

        // When dataSource is null, a null source id is stored.
        workoutSessionDao.saveHeartRate(
            workoutSessionId = id,
            duration = duration,
            dataSource = dataSource?.id,
            heartRate = workoutSessionHeartRate
        )
        Result2.Success(Unit)
    } catch (e: Exception) {
        ApiResultFallback
    }
}
