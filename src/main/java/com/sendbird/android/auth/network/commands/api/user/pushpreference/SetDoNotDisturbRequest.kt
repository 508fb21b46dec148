/*
 * Builds a PUT to the current user's push preference endpoint that turns do-not-disturb on or off
 * and sets its daily window.
 */
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class SetDoNotDisturbRequest(
    val enable: Boolean,
    val startHour: Int,
    val startMin: Int,
    val endHour: Int,
    val endMin: Int,
    val timezone: String,
    override val currentUserId: String?
) : PutRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_PUSHPREFERENCE.publicUrl(), currentUserId?.urlEncodeUtf8())
    /**
     * This body is rebuilt from the constructor values on every read. The start and end times go
     * as separate hour and minute fields, plus the timezone string, and no range check is applied
     * here.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("do_not_disturb", enable)
            addProperty("start_hour", startHour)
            addProperty("start_min", startMin)
            addProperty("end_hour", endHour)
            addProperty("end_min", endMin)
            addProperty("timezone", timezone)
        }.toRequestBody()
}
