/*
 * Converts one stored_data record from the band into a single MBandMeasurement subtype, or null.
 * toHealthSample checks the record's has* presence flags and maps the first payload found;
 * heart-rate payloads go through toHeartRateSample. Every sample copies timestamp.seconds and
 * sequenceId from its payload. The result then passes through isValid(), so a record that is
 * unrecognised, empty or invalid yields null.
 */
package app.mband.sdk

import com.talratix.guarda.wearable.mband.sdk.MotionLevel
import com.talratix.guarda.wearable.mband.sdk.NotificationType
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$MotionLevel` as Mband_MotionLevel
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$TapDetectionEvent` as Mband_TapDetectionEvent
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$health_payload_hr` as health_payload_hr
import com.talratix.guarda.wearable.mband.sdk.protobuf.`Mband$stored_data` as stored_data
import mband.sdk.MBandMeasurement

/**
 * Maps a heart-rate payload. read is the raw heartRate divided by 10, so for an integer field a
 * raw 725 gives 72 and the remainder is dropped. Any motion level other than the two named ones
 * becomes UNKNOWN.
 */
private fun toHeartRateSample(hrData: health_payload_hr): MBandMeasurement.HeartRate {
    return MBandMeasurement.HeartRate(
        timestamp = hrData.timestamp.seconds,
        sequenceId = hrData.sequenceId,
        read = hrData.heartRate / 10,
        quality = hrData.quality,
        motionLevel = when (hrData.motionLevel) {
            Mband_MotionLevel.BIO_HRM_B0_MOTION_LEVEL_SEDENTARY -> com.talratix.guarda.wearable.mband.sdk.MotionLevel.SEDENTARY
            Mband_MotionLevel.BIO_HRM_B0_MOTION_LEVEL_MOVING -> com.talratix.guarda.wearable.mband.sdk.MotionLevel.MOVING
            else -> com.talratix.guarda.wearable.mband.sdk.MotionLevel.UNKNOWN
        },
        prvMs = hrData.prvMsList,
        prvMsNum = hrData.prvMsNum,
    )
}

fun stored_data.toHealthSample(): MBandMeasurement? {
    // Order matters if several payloads are present: only the first match is mapped, checked in
    // this order: step, body temperature, ambient temperature, heart rate, light, accelerometer,
    // notification, event log.
    return when {
        hasStepCount() -> {
            val step = this.stepCount
            MBandMeasurement.Step(
                timestamp = step.timestamp.seconds,
                sequenceId = step.sequenceId,
                count = step.stepCount,
                deltaInSeconds = step.deltaPeriodS,
            )
        }

        hasBodyTemperature() -> {
            val bodyTemp = this.bodyTemperature
            MBandMeasurement.BodyTemperature(
                read = bodyTemp.temperatureFloat,
                timestamp = bodyTemp.timestamp.seconds,
                sequenceId = bodyTemp.sequenceId,
            )
        }

        hasAmbientTemperature() -> {
            val ambientTemp = this.ambientTemperature
            MBandMeasurement.AmbientTemperature(
                read = ambientTemp.temperatureFloat,
                timestamp = ambientTemp.timestamp.seconds,
                sequenceId = ambientTemp.sequenceId,
            )
        }

        hasHr() -> toHeartRateSample(this.hr)

        hasLight() -> {
            val light = this.light
            // ALS takes precedence over UV when both are set. A light payload with neither gives
            // null, and the safe call then skips the validity check.
            when {
                light.hasAls() -> MBandMeasurement.LightAls(
                    timestamp = light.timestamp.seconds,
                    sequenceId = light.sequenceId,
                    als = light.als,
                )
                light.hasUv() -> MBandMeasurement.LightUv(
                    timestamp = light.timestamp.seconds,
                    sequenceId = light.sequenceId,
                    uv = light.uv,
                )
                else -> null
            }
        }

        hasAccAlgs() -> {
            val accAlgs = this.accAlgs
            MBandMeasurement.Acc(
                ecmo = accAlgs.ecmo,
                activityIndex = accAlgs.activityIndex,
                vhMeanAngleDeg = accAlgs.vhMeanAngleDeg,
                vhVarAngleDeg = accAlgs.vhVarAngleDeg,

                timestamp = accAlgs.timestamp.seconds,
                sequenceId = accAlgs.sequenceId,
            )
        }

        hasNotification() -> {
            val notification = this.notification
            MBandMeasurement.Notification(
                type = when (notification.tapEvent) {
                    Mband_TapDetectionEvent.DOUBLE_TAP -> NotificationType.DOUBLE_TAP

                    Mband_TapDetectionEvent.UNRECOGNIZED -> NotificationType.UNRECOGNIZED
                },
                timestamp = notification.timestamp.seconds,
                sequenceId = notification.sequenceId,
            ).takeIf { notification.hasTapEvent() }
        }

        hasEventLog() -> {
            val logData = this.eventLog
            MBandMeasurement.Event(
                timestamp = logData.timestamp.seconds,
                sequenceId = logData.sequenceId,
                type = logData.eventId.toString(),
                params = logData.paramsList.associateTo(LinkedHashMap()) { param ->
                    param.paramId.toString() to when {
                        param.hasValueF() -> param.valueF.toString()
                        param.hasValueI() -> param.valueI.toString()
                        param.hasValueS() -> param.valueS.toString()
                        param.hasValueU() -> param.valueU.toString()
                        else -> ""
                    }
                },
            )
        }
        else -> null
    }?.takeIf { it.isValid() }
}
