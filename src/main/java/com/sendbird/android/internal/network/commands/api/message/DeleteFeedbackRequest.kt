/*
 * Builds the DELETE call that removes one feedback entry from a group channel message, with the
 * URL-encoded channel URL and both numeric ids filled into the path.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import okhttp3.RequestBody

internal class DeleteFeedbackRequest(channelUrl: String, messageId: Long, feedbackId: Long): DeleteRequest {
    override val url: String = (ChatApi.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl()
        .format(channelUrl.urlEncodeUtf8(), messageId, feedbackId))

    /**
     * A new empty JSON object is serialized on each read, so the delete is sent with a body of {}.
     */
    override val requestBody: RequestBody get() = JsonObject().toRequestBody()

    override val isCurrentUserRequired: Boolean = false
}
