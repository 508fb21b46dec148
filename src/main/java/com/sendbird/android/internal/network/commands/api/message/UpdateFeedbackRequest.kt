/*
 * Builds the PUT call that changes an existing feedback entry on a group channel message. It sends
 * the rating and the optional comment as a JSON body, and it does not require a current user.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.message.FeedbackRating
import okhttp3.RequestBody

internal class UpdateFeedbackRequest(
    channelUrl: String,
    messageId: Long,
    feedbackId: Long,
    private val feedbackRating: FeedbackRating,
    private val feedbackComment: String?,
) : PutRequest {
    /**
     * The path template's placeholders are filled in argument order: first the URL-encoded channel
     * URL, then the message id, then the feedback id.
     */
    override val url: String = String.format(
        ChatApi.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl(),
        channelUrl.urlEncodeUtf8(), messageId, feedbackId,
    )

    /**
     * A fresh JSON object is built each time this property is read. The rating is stored as its
     * value field, and the comment is passed to addIfNonNull.
     */
    override val requestBody: RequestBody get() {
        val json = JsonObject().apply {
            addProperty("rating", feedbackRating.value)
            addIfNonNull("comment", feedbackComment)
        }
        return json.toRequestBody()
    }

    override val isCurrentUserRequired: Boolean
        get() = false
}
