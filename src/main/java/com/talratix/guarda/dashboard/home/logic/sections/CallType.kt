/*
 * Serializable enum that tells a phone call from a video call.
 */
package com.talratix.guarda.dashboard.home.logic.sections

import kotlinx.serialization.Serializable

@Serializable
enum class CallType {
    PHONE_CALL,

    VIDEO_CALL,
}
