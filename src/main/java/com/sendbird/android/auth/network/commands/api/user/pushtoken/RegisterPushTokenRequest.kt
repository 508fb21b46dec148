/*
 * Builds the POST that registers a device push token for the current user. The path comes from
 * url(isInternal), filled with the user id and the type's value, and the JSON body holds the
 * token, the two flags and the device info.
 */
package com.sendbird.android.auth.network.commands.api.user.pushtoken

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import com.sendbird.android.auth.push.AuthPushTokenType
import com.sendbird.android.auth.user.PushDeviceInfo
import okhttp3.RequestBody

internal class RegisterPushTokenRequest(
    val type: AuthPushTokenType,
    val token: String,
    val unique: Boolean,
    val alwaysPushOn: Boolean,
    val pushDeviceInfo: PushDeviceInfo,
    val isInternal: Boolean,
    override val currentUserId: String?
) : PostRequest {
    override val url = String.format(
        AuthApi.USERS_USERID_PUSH_REGISTER.url(isInternal),
        currentUserId?.urlEncodeUtf8(),
        type.value
    )
    override val logEnabled = !isInternal
    /**
     * A getter, so the JSON is rebuilt from the fields on each read.
     */
    override val requestBody: RequestBody get() = JsonObject().apply {
        addProperty(
            when (type) {
                AuthPushTokenType.GCM, AuthPushTokenType.APNS, AuthPushTokenType.APNS_VOIP -> "gcm_reg_token"
                AuthPushTokenType.HMS -> "huawei_device_token"
            },
            token
        )
        addProperty("is_unique", unique)
        addProperty("always_push", alwaysPushOn)
        pushDeviceInfo.run {
            // Always sent as true, whatever pushDeviceInfo holds.
            addProperty("system_push_enabled", true)
            addProperty("device_manufacturer", manufacturer)
            addProperty("device_os", osVersion)
        }
    }.toRequestBody()
}
