/*
 * Builds the POST call that submits a rating, with an optional comment, for a group channel
 * message; the channel URL and message id go into the path and the JSON body is rebuilt on each
 * read.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.message.FeedbackRating
import okhttp3.RequestBody

internal class SubmitFeedbackRequest(
    channelUrl: String,
    messageId: Long,
    private val feedbackRating: FeedbackRating,
    private val feedbackComment: String?
) : PostRequest {
    override val url: String =
        (ChatApi.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS.publicUrl()
            .format(channelUrl.urlEncodeUtf8(), messageId))

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("rating", feedbackRating.value)
            // A null comment is left out of the body instead of being sent as null, so rating is
            // the only field that is always present.
            addIfNonNull("comment", feedbackComment)
        }.toRequestBody()

    override val isCurrentUserRequired: Boolean = false
}
