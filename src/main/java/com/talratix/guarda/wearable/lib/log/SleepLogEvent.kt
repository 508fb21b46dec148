/*
 * Models sleep-pipeline log events as a sealed hierarchy: a window skipped for too few sensor
 * samples, and a classification skipped because a feature failed. Each case builds a readable
 * message with formatted window bounds and an attribute map keyed period_start and period_end.
 */
package com.talratix.guarda.wearable.lib.log

import time.toDateTimeString
import java.util.HashMap

sealed class SleepLogEvent {
    data class InsufficientSensorData(
        val periodStartInMillis: Long,
        val periodEndInMillis: Long,
        val typeOfData: String,
        val numberOfSamples: Int
    ) : SleepLogEvent() {

        /**
         * For example, typeOfData "heart rate" with 40 samples ends the message with "heart rate
         * samples: 40".
         */
        fun getMessage(): String =
            "Sleep search skipped: insufficient $typeOfData data in window " +
                "[${periodStartInMillis.toDateTimeString()}" +
                ", ${periodEndInMillis.toDateTimeString()}] — " +
                "$typeOfData samples: $numberOfSamples"

        /**
         * Only the window bounds become attributes; the data type and sample count appear only in
         * the message.
         */
        fun toAttributes(): HashMap<String, String> = hashMapOf(
            "period_start" to periodStartInMillis.toDateTimeString(),
            "period_end" to periodEndInMillis.toDateTimeString(),
        )
    }

    data class FeatureExtractionFailed(
        val periodStartInMillis: Long,
        val periodEndInMillis: Long,
        val failedFeature: FeatureType
    ) : SleepLogEvent() {
        /**
         * Names the feature whose extraction failed; the message prints its enum name.
         */
        enum class FeatureType {
            KRIPKE_COLE,
            ROLLING_VH_MEAN,
            HR_DIFF_TO_MEAN_VARIANCE,
            HR_DIFF_TO_MEAN_ABSOLUTE
        }

        fun getMessage(): String =
            "Sleep classification skipped: feature extraction failed for ${failedFeature.name} in " +
                "window [${periodStartInMillis.toDateTimeString()}, " +
                "${periodEndInMillis.toDateTimeString()}]."

        /**
         * Uses the same keys as InsufficientSensorData, so both events share attribute names; the
         * failed feature is only in the message.
         */
        fun toAttributes(): HashMap<String, String> = hashMapOf(
            "period_start" to periodStartInMillis.toDateTimeString(),
            "period_end" to periodEndInMillis.toDateTimeString(),
        )
    }
}
