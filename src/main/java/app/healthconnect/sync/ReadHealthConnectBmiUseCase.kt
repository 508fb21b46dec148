/*
 * Computes BMI values from Health Connect weight and height data and stores them as body mass
 * rows. sync reads the stored anchor and takes the most recent height ever recorded. It then reads
 * weight records since the clamped anchor and turns each weight into a BMI using that one height.
 * It inserts the results through the DAO and only then moves the anchor to the newest record date.
 * Missing height or no weight records end the run as a success without touching the anchor. Any
 * exception is logged and turned into the fallback result.
 */
package app.healthconnect.sync

import app.bodymass.dao.BodyMassDao
import app.booking.slot.DateUtils2.formatDate
import app.booking.slot.DateUtils2.getUtcOffset
import app.healthconnect.HealthConnectData
import app.healthconnect.HeightFetch
import app.preferences2.HealthConnectPreferences
import app.result.Result2
import app.result.ApiResultFallback as fallback
import app.ui2.clampToRecentWeek
import app.wearable.data.HeightData
import app.wearable.data.WeightData
import app.wearable.sync.WearableLoggerHolder.logger
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.storage.database.tables.bodymass.BodyMassEntity
import java.util.Date
import java.util.Locale

class ReadHealthConnectBmiUseCase(
    private val healthConnectPreferences: HealthConnectPreferences,
    private val healthConnectClient: HealthConnectData,
    private val bodyMassDao: BodyMassDao,
) {
    suspend fun sync(): Result2<Unit> {
        return try {
            // The anchor is the date of the newest record saved by an earlier run; it is written
            // only in saveBodyMassRecords.
            val anchor = healthConnectPreferences.lastBodyMassSync.readTimestamp()
            logger.info("requesting weight and height from Health Connect since: $anchor")

            val height = getLatestHeight()

            if (height == null) {
                logger.warn("No height data available from Health Connect, cannot calculate BMI")
                return Result2.Success(Unit)
            }

            logger.info("Using height: ${height.value}m for BMI calculation")

            val weightRecords = readWeightRecords(anchor)

            if (weightRecords == null) {
                logger.info("No weight records found")
                return Result2.Success(Unit)
            }

            // Every weight is paired with the single latest height, whatever the weight's own
            // date.
            val recordsWithBmi = calculateBmiRecords(weightRecords, height.value)

            // This guard matters because saveBodyMassRecords calls maxBy, which throws on an empty
            // list; that happens when every weight was dropped for being non-positive.
            if (recordsWithBmi.isNotEmpty()) {
                saveBodyMassRecords(recordsWithBmi)
            }

            Result2.Success(Unit)
        } catch (e: Exception) {
            logger.error("failed to sync Health Connect BMI with $e", throwable = e)
            fallback
        }
    }

    private fun calculateBmiRecords(
        weightRecords: List<WeightData>,
        height: Double
    ): ArrayList<WeightData> {
        val result = ArrayList<WeightData>()
        for (
        weightData in weightRecords) {
            val bmi = calculateBmi(weightData.value, height)
            val weightWithBmi = bmi?.let {
                val roundedBmi = String.format(Locale.US, "%.2f", it).toDouble()
                WeightData(weightData.date, roundedBmi, weightData.dataSource)
            }
            weightWithBmi?.let { result.add(it) }
        }
        return result
    }

    private fun calculateBmi(
        weightKg: Double,
        heightMeters: Double
    ): Double? {
        // Non-positive inputs yield null, and the caller drops that record instead of dividing by
        // zero or storing a negative BMI.
        if (weightKg <= 0.0 || heightMeters <= 0.0) {
            return null
        }
        return weightKg / (heightMeters * heightMeters)
    }

    private suspend fun getLatestHeight(): HeightData? {
        // Date(0L) requests heights from the epoch on, so the newest height is found no matter how
        // old it is.
        val result = healthConnectClient.healthConnectWrapper.readRequest(HeightFetch(Date(0L)))

        if (result is Result2.Success && result.data != null) {
            val heightList = result.data.map {
                HeightData(
                    date = Date.from(it.time),
                    value = it.height.inMeters,
                    dataSource = DataSource.HEALTH_CONNECT
                )
            }
            // Picks the height by record date, not list order; an empty list gives null, which
            // sync treats as no height.
            return heightList.maxByOrNull { it.date }
        }

        return null
    }

    private suspend fun readWeightRecords(anchor: Date): List<WeightData>? {
        val limitedAnchor = anchor.clampToRecentWeek()
        val result = healthConnectClient.getWeight(limitedAnchor)
        if (result is Result2.Success && result.data != null) {
            val records = result.data.map {
                WeightData(
                    date = Date.from(it.time),
                    value = it.weight.inKilograms,
                    dataSource = DataSource.HEALTH_CONNECT
                )
            }

            logger.info("total weight records: ${records.size}")
            // An empty list is turned into null so that sync takes the same no-records path.
            return if (records.isNotEmpty()) records else null
        }
       return null
    }


    private suspend fun saveBodyMassRecords(recordsWithBmi: ArrayList<WeightData>) {
        val bodyMassEntities = recordsWithBmi.map { bodyMass ->
            BodyMassEntity(
                value = bodyMass.value,
                readAt = formatDate(bodyMass.date, "yyyy-MM-dd HH:mm:ss"),
                source = bodyMass.dataSource.id,
                sessionId = null,
                utcOffset = getUtcOffset()
            )
        }

        // Rows are inserted before the anchor is written; if the insert throws, the anchor stays
        // put and the next run reads the same records again.
        bodyMassDao.insertAll(ArrayList(bodyMassEntities))

        val newAnchor = recordsWithBmi.maxBy { it.date }.date

        healthConnectPreferences.lastBodyMassSync.writeTimestamp(newAnchor)
        logger.info("Saved ${recordsWithBmi.size} BMI records, new anchor: $newAnchor")
    }
}
