/*
 * Holds what is needed to send a message with several files and builds its FileMessageCommandQueue
 * item. The handler goes to FileMessageBaseData wrapped in Either.Right, which sets it apart from
 * the single-file data, whose handler is wrapped in Either.Left.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MultipleFilesMessageHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.params.MultipleFilesMessageCreateParams

internal class MultipleFilesMessageSendData(
    channel: BaseChannel,
    pendingMessage: MultipleFilesMessage,
    handler: MultipleFilesMessageHandler?,
    onSendMessageSucceeded: (channel: BaseChannel, message: BaseMessage, bySelf: Boolean, checkPollVoteReminder: () -> Unit) -> Unit,
    onSendMessageFailed: (channel: BaseChannel, message: BaseMessage, e: SendbirdException, checkPollVoteReminder: () -> Unit) -> Unit,
) : FileMessageBaseData<MultipleFilesMessage>(
    channel,
    pendingMessage,
    Either.Right(handler),
    onSendMessageSucceeded,
    onSendMessageFailed
) {
    /**
     * Unlike the single-file item, this item has no send command: sendCommandFunc is null, and
     * only this object, the fallback flag and onFileMessageSent are passed.
     */
    fun createSendQueueItem(params: MultipleFilesMessageCreateParams) =
        FileMessageCommandQueue.Item(
            data = this,
            useFallbackApi = params.useFallbackApi,
            sendCommandFunc = null,
            onResultFunc = ::onFileMessageSent,
        )
}
