/*
 * Records one heart-rate reading for the given id, stamped with the current local time, and saves
 * it through HeartRateDao. Any exception thrown while formatting or inserting is returned as
 * ApiResultFallback instead of being thrown.
 */
package app.mind.session

import app.booking.slot.DateUtils2
import app.heartrate2.HeartRateDao
import app.result.ApiResultFallback
import app.result.Result2
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import com.talratix.guarda.wearable.common.domain.HeartRateSource
import java.util.Calendar
import java.util.Locale

class AddHeartRateUseCase(
    private val heartRateDao: HeartRateDao
) {
    suspend operator fun invoke(
        id: String,
        heartRate: Int,
        source: DataSource
    ): Result2<Unit> = try {
        // The calendar reads the current moment in the device's default time zone, so the
        // formatted string is local wall-clock time with no offset in it.
        val calendar = Calendar.getInstance(Locale.FRANCE).apply {
            timeZone = Calendar.getInstance().timeZone
        }

        val recordedAt = DateUtils2.formatDate(
            calendar.time,
            "yyyy-MM-dd HH:mm:ss"
        )

        // The arguments are positional and must follow HeartRateEntity's constructor order; the
        // offset is stored next to the bare local time.
        val heartRates = listOf(
            HeartRateEntity(
                heartRate,
                HeartRateSource.DYNAMIC.value,
                recordedAt,
                source.id,
                id,
                DateUtils2.getUtcOffset()
            )
        )

        heartRateDao.insertAll(heartRates)
        Result2.Success(Unit)
    } catch (e: Exception) {
        ApiResultFallback
    }
}
