/*
 * Converts band SDK measurements into the app's wearable records, keeping their order. Each
 * measurement kind maps to one data class, and every kind except events is tagged with the MBAND
 * source. Second-based Int timestamps become Date values through secondsToDate. Step records get a
 * time span, while event records keep their raw timestamp and a parameter map.
 */
package app.wearable.mapping

import app.wearable.data.AccData
import app.wearable.data.AlsData
import app.wearable.data.AmbientTemperatureData
import app.wearable.data.BandEventData
import app.wearable.data.BandNotificationData
import app.wearable.data.BodyTemperatureData
import app.wearable.data.HeartRateData
import app.wearable.data.StepData
import app.wearable.data.UvData
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.wearable.common.domain.BandNotificationType
import com.talratix.guarda.wearable.common.domain.HeartRateSource
import com.talratix.guarda.wearable.mband.sdk.NotificationType
import mband.sdk.MBandMeasurement
import wearable.WearableData
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Returns a list of the same size as the input, with each measurement mapped at the same position.
 */
fun List<MBandMeasurement>.toWelreRel(): ArrayList<WearableData> {
    // Presizing the ArrayList to size avoids regrowth during the mapping.
    return mapTo(ArrayList<WearableData>(size)) {
        // The when has no else, so it must cover every MBandMeasurement kind. Step spans start at
        // timestamp minus deltaInSeconds: 1000 and 60 give 940 to 1000 seconds. Event keeps its
        // Int timestamp unconverted and has no data source. Its map puts sequence_id first, then
        // putAll adds the params, so a params entry with the same key replaces it.
        when (it) {
            is MBandMeasurement.HeartRate -> HeartRateData(
                date = it.timestamp.secondsToDate(),
                read = it.read,
                source = HeartRateSource.STATIC,
                dataSource = DataSource.MBAND,
                zoneOffset = null,
            )
            is MBandMeasurement.Step -> StepData(
                startAt = (it.timestamp - it.deltaInSeconds).secondsToDate(),
                endAt = it.timestamp.secondsToDate(),
                steps = it.count,
                dataSource = DataSource.MBAND,
                zoneOffset = null,
            )
            is MBandMeasurement.LightUv -> UvData(
                readAt = it.timestamp.secondsToDate(),
                uv = it.uv,
                dataSource = DataSource.MBAND
            )
            is MBandMeasurement.LightAls -> AlsData(
                readAt = it.timestamp.secondsToDate(),
                als = it.als,
                dataSource = DataSource.MBAND
            )
            is MBandMeasurement.Acc -> AccData(
                readAt = it.timestamp.secondsToDate(),
                ecmo = it.ecmo,
                activityIndex = it.activityIndex,
                vhMeanAngleDeg = it.vhMeanAngleDeg,
                vhVarAngleDeg = it.vhVarAngleDeg,
                dataSource = DataSource.MBAND
            )
            is MBandMeasurement.BodyTemperature -> BodyTemperatureData(
                readAt = it.timestamp.secondsToDate(),
                read = it.read,
                dataSource = DataSource.MBAND
            )
            is MBandMeasurement.AmbientTemperature -> AmbientTemperatureData(
                readAt = it.timestamp.secondsToDate(),
                read = it.read,
                dataSource = DataSource.MBAND
            )
            is MBandMeasurement.Notification -> BandNotificationData(
                type = when (it.type) {
                    // Each SDK notification type maps to the app type of the same name.
                    NotificationType.DOUBLE_TAP -> BandNotificationType.DOUBLE_TAP
                    NotificationType.UNRECOGNIZED -> BandNotificationType.UNRECOGNIZED
                },
                readAt = it.timestamp.secondsToDate(),
                dataSource = DataSource.MBAND
            )
            is MBandMeasurement.Event -> BandEventData(
                timestamp = it.timestamp,
                type = it.type,
                params = linkedMapOf<Any?, Any?>("sequence_id" to it.sequenceId.toString()).apply { putAll(it.params) }
            )
        }
    }
}

/**
 * Converts whole seconds since the epoch to a Date. For example, 90 becomes Date(90000) after the
 * value is widened to Long and multiplied by 1000.
 */
fun Int.secondsToDate(): Date = Date(TimeUnit.SECONDS.toMillis(this.toLong()))
