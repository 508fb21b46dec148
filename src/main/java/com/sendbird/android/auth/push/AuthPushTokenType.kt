/*
 * Maps push token type names to enum values, falling back to GCM.
 */
package com.sendbird.android.auth.push

internal enum class AuthPushTokenType(val value: String) {
    GCM("gcm"),
    APNS("apns"),
    APNS_VOIP("apns_voip"),
    HMS("huawei");

    companion object {
        internal fun from(value: String?): AuthPushTokenType {
            // The match ignores case, so "HUAWEI" gives HMS; null or an unknown name gives GCM.
            return values().find {
                it.value.equals(value, ignoreCase = true)
            } ?: GCM
        }
    }
}
