/*
 * Serves stored wearable readings to the sync library through SleepDataSource. Each override turns
 * millisecond bounds into seconds, queries one DAO, and maps its rows into the library's summary
 * or heart-rate types. Any exception during the query or the mapping is logged, and the caller
 * gets an empty list, so a failure looks the same as a range with no data.
 */
package app.wearable.mband

import app.booking.slot.DateUtils2
import app.callbacks2.DefaultValueSupplier
import app.heartrate2.HeartRateDao
import app.wearable.mapping.toAlroRaSummary
import app.wearable.mapping.toActivitySummary
import alrora.storage.AlroRaDao
import activity.dao.ActivityDao
import com.talratix.guarda.wearable.lib.SleepDataSource
import com.talratix.guarda.wearable.lib.data.AlroRaSummary
import com.talratix.guarda.wearable.lib.data.ActivitySummary
import com.talratix.guarda.wearable.lib.data.DeviceType
import com.talratix.guarda.wearable.lib.data.HeartRateSource
import storage.light.LightDao
import storage.sleep.SleepDao
import app.storage.steps.StepsDao
import storage.temperature.TemperatureDao
import wearable.health.records.HeartRateData
import java.util.concurrent.TimeUnit

class WearableLibStoreData(
    val stepsDao: StepsDao,
    val heartRateDao: HeartRateDao,
    val activityDao: ActivityDao,
    val sleepDao: SleepDao,
    val temperatureDao: TemperatureDao,
    val lightDao: LightDao,
    val alroRaDao: AlroRaDao
): SleepDataSource {

    /**
     * Created on first use, so the logger is only built once a query fails.
     */
    private val logger by lazy(DefaultValueSupplier(1))

    override fun fetchSleepSummary(
        startMillis: Long,
        endMillis: Long
    ): List<ActivitySummary> {
        return try {
            // Converting to seconds truncates, so 1_999 ms becomes 1 s and any sub-second part of
            // either bound is dropped before the DAO sees it.
            activityDao.getActivitiesBetween(
                TimeUnit.MILLISECONDS.toSeconds(startMillis),
                TimeUnit.MILLISECONDS.toSeconds(endMillis)
            ).map {
                it.toActivitySummary()
            }
        }catch (e: Exception) {
            // Errors are logged with the exception message only. The caller still gets a normal,
            // empty result.
            logger.error(message = "failed to load activities data: ${e.message}")
            emptyList()
        }
    }

    override suspend fun getHeartRate(startMillis: Long, endMillis: Long): List<HeartRateData> {
        return try {
            // The bounds are in whole seconds, as in fetchSleepSummary.
            heartRateDao.getBetween(
                TimeUnit.MILLISECONDS.toSeconds(startMillis),
                TimeUnit.MILLISECONDS.toSeconds(endMillis)
            ).map {
                // A row whose readAt fails to parse throws at !!, and the catch below then empties
                // the result for the whole range, not just that row. Every row is tagged STATIC
                // and MBAND.
                HeartRateData(
                    timestamp = DateUtils2.parseUtcDate(it.readAt, "yyyy-MM-dd HH:mm:ss")!!.time,
                    heartRate = it.read,
                    heartRateSource = HeartRateSource.STATIC,
                    dataSource = DeviceType.MBAND
                )
            }
        } catch (e: Exception) {
            logger.error(message = "failed to load HR data: ${e.message}")
            emptyList()
        }
    }

    override suspend fun getAlroRa(
        startMillis: Long,
        endMillis: Long,
    ): List<AlroRaSummary> {
       return try {
            // Uses the same seconds conversion and the same empty-on-failure handling as the two
            // methods above.
            alroRaDao.queryRange(
                TimeUnit.MILLISECONDS.toSeconds(startMillis),
                TimeUnit.MILLISECONDS.toSeconds(endMillis)
            ).map {
                it.toAlroRaSummary()
            }
       } catch (e: Exception) {
            logger.error(message = "failed to load alrora data: ${e.message}")
           emptyList()
       }
    }

}
