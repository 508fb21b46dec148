/*
 * Two origins, mobile app or wearable, each with its string id.
 */
package com.talratix.guarda.domain.wearable

enum class StartedBy(val id: String) {
    MOBILE_APP("mobile_app"),
    WEARABLE("wearable")
}
