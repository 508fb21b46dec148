/*
 * Maps push session key topic strings to enum constants, and from matches case-insensitively,
 * returning null when nothing matches.
 */
package com.sendbird.android.internal.push

internal enum class PushSessionKeyTopic(internal val value: String) {
    DELIVERY_RECEIPT("delivery_receipt"),
    PUSH_ACKNOWLEDGEMENT("push_acknowledgement");

    companion object {
        fun from(value: String): PushSessionKeyTopic? {
            return PushSessionKeyTopic.values().firstOrNull {
                it.value.equals(value, true)
            }
        }
    }
}
