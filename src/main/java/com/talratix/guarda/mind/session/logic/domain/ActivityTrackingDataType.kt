/*
 * Maps each tracking data kind to its string key; for example, HEART_RATE_VARIATION maps to
 * "hr_variation".
 */
package com.talratix.guarda.mind.session.logic.domain

enum class ActivityTrackingDataType(val type: String) {
    DISTANCE("distance"),
    HEART_RATE_VARIATION("hr_variation"),
    INTENSITY("intensity"),
    NO_TRACKING_DATA("no_tracking_data");

    companion object
}
