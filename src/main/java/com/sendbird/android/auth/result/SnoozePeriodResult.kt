/*
 * Snooze state: on flag with start and end timestamps.
 */
package com.sendbird.android.auth.result

internal data class SnoozePeriodResult(
    val isSnoozeOn: Boolean,
    val startTs: Long,
    val endTs: Long
)
