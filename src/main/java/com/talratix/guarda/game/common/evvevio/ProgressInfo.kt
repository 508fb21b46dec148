/*
 * Pairs firmware-update progress fractions 0, 0.9 and 1.0 with durations: 15000 to reach 90
 * percent, then 500 to finish.
 */
package com.talratix.guarda.game.common.evvevio

enum class ProgressInfo(val progress: Float, val duration: Long) {
    FIRMWARE_UPDATE_PROGRESS_INFO_0(progress = 0.00f, duration = 0),
    FIRMWARE_UPDATE_PROGRESS_INFO_90(progress = 0.90f, duration = 15000),
    FIRMWARE_UPDATE_PROGRESS_INFO_100(progress = 1.00f, duration = 500)
}
