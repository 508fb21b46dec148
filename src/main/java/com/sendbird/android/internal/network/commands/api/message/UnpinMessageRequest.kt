/*
 * Builds the DELETE call that unpins a message, using the same pin path as pinning, chosen by the
 * open-channel flag which defaults to group channel; no request body is set here.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.internal.network.commands.api.ChatApi

internal class UnpinMessageRequest(channelUrl: String, messageId: Long, isOpenChannel: Boolean = false) : DeleteRequest {
    override val url: String = ((if (isOpenChannel) ChatApi.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN else ChatApi.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN).publicUrl()
        .format(channelUrl.urlEncodeUtf8(), messageId))

    override val isCurrentUserRequired: Boolean = false
}
