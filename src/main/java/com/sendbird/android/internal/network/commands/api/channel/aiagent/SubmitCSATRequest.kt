/*
 * Submits a satisfaction rating for one channel as a POST, putting the URL-encoded channelUrl in
 * the path. The JSON body is built from CSATSubmitParams on every read of requestBody.
 */
package com.sendbird.android.internal.network.commands.api.channel.aiagent

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.CSATSubmitParams
import okhttp3.RequestBody

internal class SubmitCSATRequest(channelUrl: String, private val csatParams: CSATSubmitParams) : PostRequest {
    override val isCurrentUserRequired: Boolean = false

    override val url: String = ChatApi.AI_AGENT_SUBMIT_CSAT.publicUrl().format(channelUrl.urlEncodeUtf8())

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            // The score and its type are always written, while csat_reason and is_resolved go
            // through a null-guarded helper, so an unset reason or flag adds no key.
            addProperty("csat", csatParams.csat)
            addProperty("csat_type", csatParams.type)
            addIfNonNull("csat_reason", csatParams.csatReason)
            addIfNonNull("is_resolved", csatParams.isResolved)
        }.toRequestBody()
}
