/*
 * Builds a customizable message tied to an anchor message, in the anchor's channel, with a
 * creation time one past the anchor's.
 */
package com.sendbird.uikit.model

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.CustomizableMessage

internal class SuggestedRepliesMessage internal constructor(
    val anchor: BaseMessage
) : CustomizableMessage(
    channelUrl = anchor.channelUrl,
    anchor.createdAt + anchor.messageId,
    createdAt = anchor.createdAt.inc(),
) {
    /**
     * Appends createdAt to the anchor's request id; for example, anchor "r1" created at 100 gives
     * "r1101".
     */
    override val requestId: String
        get() = "${anchor.requestId}$createdAt"
}
