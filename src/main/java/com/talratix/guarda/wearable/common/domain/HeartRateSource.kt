/*
 * Maps integer codes to heart-rate sources; null or unmatched codes, such as 3, yield DYNAMIC.
 */
package com.talratix.guarda.wearable.common.domain

enum class HeartRateSource(val value: Int) {
    STATIC(1),
    DYNAMIC(2);

    companion object {
        fun fromValue(value: Int?): HeartRateSource {
            return HeartRateSource.entries.firstOrNull { it.value == value } ?: DYNAMIC
        }
    }
}
