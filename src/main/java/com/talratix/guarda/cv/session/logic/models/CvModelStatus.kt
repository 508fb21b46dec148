/*
 * Maps status strings to model states, falling back to FAILED for any unknown string.
 */
package com.talratix.guarda.cv.session.logic.models

enum class CvModelStatus(val value: String) {
    FAILED("failed"),
    DOWNLOADING("downloading"),
    READY("ready"),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Ready" yields FAILED.
         */
        fun fromValue(value: String) =
            CvModelStatus.entries.firstOrNull { it.value == value } ?: FAILED
    }
}
