/*
 * Copies active calories burned records from Health Connect into the local calories table. invoke
 * reads the stored anchor, clamps it with clampToRecentWeek and fetches records from that date. It
 * maps each record to CaloriesData, keyed by its start time and measured in kilocalories. It
 * inserts the rows and then stores the newest start time as the next anchor. A null fetch result
 * or a mapping or insert failure gives the fallback result, while a non-success fetch result is
 * returned as it is.
 */
package app.healthconnect.sync

import app.booking.slot.DateUtils2.formatDate
import app.booking.slot.DateUtils2.getUtcOffset
import calories.CaloriesDao
import app.ext.getLogger
import app.healthconnect.ActiveCaloriesBurnedFetch
import app.healthconnect.HealthConnectData
import app.preferences2.HealthConnectPreferences
import app.result.Result2
import app.result.ApiResultFallback as fallback
import app.ui2.clampToRecentWeek
import app.wearable.data.CaloriesData
import app.wearable.sync.WearableLoggerHolder.logger
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.storage.database.tables.calories.CaloriesEntity
import java.util.Date

class ReadHealthConnectCaloriesUseCase(
    private val healthConnectPreferences: HealthConnectPreferences,
    private val healthConnectClient: HealthConnectData,
    private val caloriesDao: CaloriesDao,
) {
    suspend operator fun invoke(): Result2<*> {
        return try {
            val anchor = healthConnectPreferences.lastCaloriesSync.readTimestamp()
            logger.info("requesting calories from Health Connect since: $anchor")
            val limitedAnchor = anchor.clampToRecentWeek()
            val result = healthConnectClient.healthConnectWrapper.readRequest(ActiveCaloriesBurnedFetch(limitedAnchor))

            // A null result from readRequest falls through to the elvis operator and yields
            // fallback.
            return result?.let { fetched ->
                // Non-success results are passed through unchanged; failures while mapping fall back
                try {
                    when (fetched) {
                        is Result2.Success -> {
                            val calories = fetched.data.map {
                                CaloriesData(
                                    date = Date.from(it.startTime),
                                    value = it.energy.inKilocalories,
                                    dataSource = DataSource.HEALTH_CONNECT
                                )
                            }

                            logger.info("active calories records: ${calories.size}")

                            if (calories.isEmpty()) {
                                // This return exits invoke itself, not just the let block, so an
                                // empty fetch ends as success with the anchor untouched.
                                return Result2.Success(Unit)
                            }

                            // The anchor is taken from start times before insertion; for example,
                            // records starting at 08:00 and 14:30 make 14:30 the next anchor.
                            val newAnchor = calories.maxBy { it.date }.date


                            val caloriesEntities = calories.map {
                                CaloriesEntity(
                                    value = it.value,
                                    readAt = formatDate(it.date, "yyyy-MM-dd HH:mm:ss"),
                                    source = it.dataSource.id,
                                    sessionId = null,
                                    utcOffset = getUtcOffset()
                                )
                            }

                            caloriesDao.insertAll(ArrayList(caloriesEntities))

                            // The anchor is written only after insertAll returns, so a failed
                            // insert is read again from the old anchor on the next run.
                            healthConnectPreferences.lastCaloriesSync.writeTimestamp(newAnchor)

                            logger.info("new calories anchor: $newAnchor")

                            Result2.Success(Unit)
                        }
                        else -> fetched
                    }
                } catch (e: Exception) {
                    // This inner catch handles mapping and insert errors and logs only the
                    // message; the outer catch covers the anchor read and the fetch.
                    getLogger().error("failed to map result: ${e.message}")
                    fallback
                }
            } ?: fallback
        } catch (e: Exception) {
            logger.error("failed to sync Health Connect calories with $e", throwable = e)
            fallback
        }
    }
}
