/*
 * Builds a PUT to the push preference endpoint that turns a snooze period on or off between two
 * timestamps.
 */
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class SetSnoozePeriodRequest(
    val enable: Boolean,
    val startTs: Long,
    val endTs: Long,
    override val currentUserId: String?
) : PutRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_PUSHPREFERENCE.publicUrl(), currentUserId?.urlEncodeUtf8())
    /**
     * This body is rebuilt on each read. The flag goes out as a boolean and both Long timestamps
     * as JSON numbers, with no check here that startTs comes before endTs.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("snooze_enabled", enable)
            addProperty("snooze_start_ts", startTs)
            addProperty("snooze_end_ts", endTs)
        }.toRequestBody()
}
