/*
 * Holds what is needed to send one file message and builds its FileMessageCommandQueue item. The
 * constructor passes the channel, the pending message and the result callbacks to
 * FileMessageBaseData, wrapping the handler in Either.Left. createSendQueueItem packs this object,
 * the params' fallback flag and onFileMessageSent into the item.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.internal.network.commands.ws.createFILE
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UploadableFileInfo
import com.sendbird.android.params.FileMessageCreateParams

internal class FileMessageSendData(
    channel: BaseChannel,
    pendingMessage: FileMessage,
    val uploadableFileInfo: UploadableFileInfo,
    handler: FileMessageHandler?,
    onSendMessageSucceeded: (channel: BaseChannel, message: BaseMessage, bySelf: Boolean, checkPollVoteReminder: () -> Unit) -> Unit,
    onSendMessageFailed: (channel: BaseChannel, message: BaseMessage, e: SendbirdException, checkPollVoteReminder: () -> Unit) -> Unit,
) : FileMessageBaseData<FileMessage>(
    channel,
    pendingMessage,
    Either.Left(handler),
    onSendMessageSucceeded,
    onSendMessageFailed
) {
    /**
     * createFILE is called while the item is built, so the send command captures this object and
     * the params as they stand at that call.
     */
    fun createSendQueueItem(params: FileMessageCreateParams) =
        FileMessageCommandQueue.Item(
            data = this,
            useFallbackApi = params.useFallbackApi,
            sendCommandFunc = createFILE(this, params),
            onResultFunc = ::onFileMessageSent,
        )
}
