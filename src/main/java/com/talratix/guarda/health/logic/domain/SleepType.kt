/*
 * Sleep stages with integer codes, which fromValue maps back to an entry.
 */
package com.talratix.guarda.health.logic.domain

enum class SleepType(val value: Int) {
    DEEP(1),
    LIGHT(2),
    REM(3),
    AWAKE(4),
    UNKNOWN(5);

    /**
     * Switches on the code, not the entry name, so a new entry without a branch here prints
     * UNKNOWN.
     */
    override fun toString(): String {
        return when (value) {
            1 -> "DEEP"
            2 -> "LIGHT"
            3 -> "REM"
            4 -> "AWAKE"
            else -> "UNKNOWN"
        }
    }

    companion object {
        /**
         * An unmatched code such as 0 or 7 yields UNKNOWN instead of null.
         */
        fun fromValue(value: Int): SleepType =
            entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
