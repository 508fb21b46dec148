/*
 * Pulls stored health history from the wearable one page at a time, turns each reading into a
 * database entity and saves the page before acknowledging it. The start and end callbacks bracket
 * the paging loop on the same WearHealthHistory, and the end callback receives the success flag
 * and the running entry count. Each page is split by runtime type into eight lists. Each list is
 * mapped to entities carrying a formatted read time, the source id and the UTC offset. All eight
 * lists are then written through one saveHealthData call.
 */
package wearable.sync

import health.dao.HealthDataDao
import app.result.Result2
import app.booking.slot.DateUtils2
import app.wearable.data.AccData
import app.wearable.data.AlsData
import app.wearable.data.AmbientTemperatureData
import app.wearable.data.BandEventData
import app.wearable.data.BandNotificationData
import app.wearable.data.BodyTemperatureData
import app.wearable.data.HeartRateData
import app.wearable.data.StepData
import app.wearable.data.UvData
import app.wearable.health.WearHealthHistory
import app.wearable.sync.WearableLoggerHolder
import com.talratix.guarda.storage.database.tables.alrora.AlroRaEntity
import com.talratix.guarda.storage.database.tables.light.LightAlsEntity
import com.talratix.guarda.storage.database.tables.light.LightUvEntity
import com.talratix.guarda.storage.database.tables.notification.BandNotificationEntity
import com.talratix.guarda.storage.database.tables.temperature.AmbientTemperatureEntity
import com.talratix.guarda.storage.database.tables.temperature.BodyTemperatureEntity
import welrerel.toHeartRateEntity
import welrerel.toStepEntity

class SyncHealthDataUseCase(
    private val healthHistory: WearHealthHistory,
    private val healthDataDao: HealthDataDao,
) {
    /**
     * Returns Result2.SUCCESS_UNIT even when a page fails, so callers learn of failure only
     * through onSyncHealthHistoryEnded. An exception from readAllPaged, saveHealthData or ack
     * escapes without calling that end callback.
     */
    suspend fun syncHealthHistory(): Result2<Unit> {
        // Counts every entry of every successful page, including entries matching none of the
        // eight types; pages of 30 and then 0 entries give 30.
        var totalFetched = 0
        // Set false only by an error page; a Loading result stops the loop but leaves this true.
        var succeeded = true
        healthHistory.onSyncHealthHistoryStarted()

        // Keeps reading pages while each page comes back successfully with entries
        do {
            WearableLoggerHolder.logger.info("requesting paged health data")
            // pageResult is Success(true) for a stored page with entries, Success(false) for an
            // empty page, or the error or Loading result itself; only Success(true) repeats the
            // loop.
            val pageResult = when (val result = healthHistory.readAllPaged()) {
                is Result2.Success -> {
                    WearableLoggerHolder.logger.info("health data success count: ${result.data.data.size}")

                    totalFetched += result.data.data.size

                    val entries = result.data.data

                    // Entries of any other type, such as BandEventData, pass through these filters
                    // unsaved.
                    val baseHeartRateHistory = entries.filterIsInstance<HeartRateData>()
                    val baseStepsHistory = entries.filterIsInstance<StepData>()
                    val baseUvHistory = entries.filterIsInstance<UvData>()
                    val baseAmbientLightHistory = entries.filterIsInstance<AlsData>()
                    val baseBodyTemperatureHistory = entries.filterIsInstance<BodyTemperatureData>()
                    val baseAmbientTemperatureHistory = entries.filterIsInstance<AmbientTemperatureData>()
                    val baseAlroRaHistory = entries.filterIsInstance<AccData>()
                    val bandNotificationHistory = entries.filterIsInstance<BandNotificationData>()

                    // The band's events (BandEventData), which went straight to the Chipper tracker
                    // (LazyDependencies.tracker, ChipperEvent), wait for their pieces (README).

                    val heartRates = baseHeartRateHistory.map { datum ->
                        datum.toHeartRateEntity()
                    }

                    // Step and heart rate entities come from extension mappers; the remaining
                    // types are built inline with the same read-time format and offset.
                    val steps = baseStepsHistory.map { datum ->
                        datum.toStepEntity()
                    }

                    // The UTC offset is read from DateUtils2.getUtcOffset() when each entity is
                    // built, not derived from datum.readAt.
                    val uv = baseUvHistory.map { datum ->
                        LightUvEntity(
                            readAt = DateUtils2.formatDate(datum.readAt, "yyyy-MM-dd HH:mm:ss"),
                            source = datum.dataSource.id,
                            uv = datum.uv,
                            utcOffset = DateUtils2.getUtcOffset(),
                        )
                    }

                    val ambientLight = baseAmbientLightHistory.map { datum ->
                        LightAlsEntity(
                            readAt = DateUtils2.formatDate(datum.readAt, "yyyy-MM-dd HH:mm:ss"),
                            source = datum.dataSource.id,
                            als = datum.als,
                            utcOffset = DateUtils2.getUtcOffset(),
                        )
                    }

                    val bodyTemperature = baseBodyTemperatureHistory.map { datum ->
                        BodyTemperatureEntity(
                            readAt = DateUtils2.formatDate(datum.readAt, "yyyy-MM-dd HH:mm:ss"),
                            temperature = datum.read,
                            source = datum.dataSource.id,
                            utcOffset = DateUtils2.getUtcOffset(),
                        )
                    }

                    val ambientTemperature = baseAmbientTemperatureHistory.map { datum ->
                        AmbientTemperatureEntity(
                            readAt = DateUtils2.formatDate(datum.readAt, "yyyy-MM-dd HH:mm:ss"),
                            temperature = datum.read,
                            source = datum.dataSource.id,
                            utcOffset = DateUtils2.getUtcOffset(),
                        )
                    }

                    // AccData readings become AlroRaEntity rows and are passed to the DAO as
                    // accAlgs.
                    val alroRa = baseAlroRaHistory.map { datum ->
                        AlroRaEntity(
                            readAt = DateUtils2.formatDate(datum.readAt, "yyyy-MM-dd HH:mm:ss"),
                            ecmo = datum.ecmo,
                            activityIndex = datum.activityIndex,
                            vhMeanAngleDeg = datum.vhMeanAngleDeg,
                            vhVarAngleDeg = datum.vhVarAngleDeg,
                            source = datum.dataSource.id,
                            utcOffset = DateUtils2.getUtcOffset(),
                        )
                    }

                    // Notifications store the id of their type rather than the type object,
                    // matching how source stores dataSource.id.
                    val bandNotifications = bandNotificationHistory.map { datum ->
                        BandNotificationEntity(
                            readAt = DateUtils2.formatDate(datum.readAt, "yyyy-MM-dd HH:mm:ss"),
                            type = datum.type.id,
                            source = datum.dataSource.id,
                            utcOffset = DateUtils2.getUtcOffset(),
                        )
                    }

                    // All eight lists go in a single call, even when some are empty, and each is
                    // copied into an ArrayList.
                    healthDataDao.saveHealthData(
                        heartRates = ArrayList(heartRates),
                        steps = ArrayList(steps),
                        lightUv = ArrayList(uv),
                        lightAls = ArrayList(ambientLight),
                        bodyTemperatures = ArrayList(bodyTemperature),
                        ambientTemperatures = ArrayList(ambientTemperature),
                        accAlgs = ArrayList(alroRa),
                        bandNotifications = ArrayList(bandNotifications),
                    )
                    WearableLoggerHolder.logger.info("health data locally saved")

                    // Acknowledging only after saveHealthData returns means a page is never acked
                    // if storing it throws.
                    result.data.ack()
                    // An empty page is still saved and acked, then Success(false) ends the loop.
                    Result2.Success(result.data.data.isNotEmpty())
                }
                is Result2.ErrorResult -> {
                    succeeded = false
                    result
                }
                // Loading is passed through unchanged and ends the loop like an error, without
                // marking failure.
                Result2.Loading -> result
            }
            WearableLoggerHolder.logger.info("health data result: $pageResult")
        } while (pageResult is Result2.Success<*> && pageResult.data == true)
        WearableLoggerHolder.logger.info("no more data")
        // Receives succeeded and totalFetched after the last page, whether the loop ended on an
        // empty page, an error or Loading.
        healthHistory.onSyncHealthHistoryEnded(succeeded, totalFetched)
        return Result2.SUCCESS_UNIT
    }
}
