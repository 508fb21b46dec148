/*
 * Maps the calibration game processor types to their typeName strings and back.
 */
package com.talratix.guarda.member.app.unified.lib.calibration

public enum class CalibrationGameProcessorType(public val typeName: String) {
    BASELINE("baseline"),
    DYNAMIC("dynamic"),
    ;

    public companion object {
        /**
         * The match ignores case, so "DYNAMIC" gives DYNAMIC; null or unmatched names fall back to
         * BASELINE.
         */
        public fun fromTypeName(typeName: String?): CalibrationGameProcessorType =
            CalibrationGameProcessorType.entries
                .firstOrNull { it.typeName.equals(typeName, ignoreCase = true) }
                ?: BASELINE
    }
}
