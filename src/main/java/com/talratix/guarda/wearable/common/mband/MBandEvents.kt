/*
 * Sends band connection-status events to analytics, tagging each one with the status's string id.
 */
package com.talratix.guarda.wearable.common.mband

import app.analytics6.AnalyticsTracker

class MBandEvents(
    val analytics: AnalyticsTracker
) {

    fun reportConnectionStatus(eventConnectionStatus: EventConnectionStatus) {
        val params = hashMapOf("status" to eventConnectionStatus.id)
        // The event name and second argument are fixed, so the status is the only field that
        // varies.
        analytics.logEventWithDefaults("MA_mband_connection", "MBand", params)
    }

    enum class EventConnectionStatus(val id: String) {
        CONNECTING("connecting"),
        CONNECTED("connected"),
        FAILED("failed")
    }
}
