/*
 * Builds a PUT that updates device details for one push token. The path is filled from the user
 * id, token type and token, and the body carries only the manufacturer and OS version.
 */
package com.sendbird.android.auth.network.commands.api.user.pushtoken

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import com.sendbird.android.auth.user.PushData
import com.sendbird.android.auth.user.PushDeviceInfo
import okhttp3.RequestBody

internal class UpdateDevicePushInfoRequest(
    pushData: PushData,
    val pushDeviceInfo: PushDeviceInfo,
    override val currentUserId: String?
) : PutRequest {
    /**
     * pushData is read only here, so the URL fixes its type and token at construction.
     */
    override val url = String.format(
        AuthApi.USERS_USERID_PUSH_UPDATE.publicUrl(),
        currentUserId?.urlEncodeUtf8(),
        pushData.tokenType,
        pushData.token.urlEncodeUtf8()
    )
    override val requestBody: RequestBody get() = JsonObject().apply {
        pushDeviceInfo.run {
            addProperty("device_manufacturer", manufacturer)
            addProperty("device_os", osVersion)
        }
    }.toRequestBody()
}
