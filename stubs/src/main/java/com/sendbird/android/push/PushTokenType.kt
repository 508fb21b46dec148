// Stand-in for the Sendbird Chat SDK (not served): the push services a device token belongs to,
// with the name the server uses for each.
package com.sendbird.android.push

enum class PushTokenType(val value: String) {
    GCM("gcm"), APNS("apns"), APNS_VOIP("apns_voip"), HMS("huawei");

    companion object {
        /** The type with this name (any case); an unknown name means GCM. */
        @JvmStatic
        fun from(value: String?): PushTokenType = entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: GCM
    }
}
