/*
 * Helpers for sending messages: createFailedMessage turns a pending message into a failed or
 * canceled copy that carries the error code, and createPendingUserMessage hands the building of a
 * pending user message to MessageFactory.
 */
@file:JvmName("MessageManagerKt")

package com.sendbird.android.internal.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.UserMessageCreateParams
import java.io.File

private const val SEND_FILE_MESSAGES_LIMIT = 20

/**
 * A UserMessage goes through BaseMessage.clone and is cast back, which gives null if the cast
 * fails. File and multiple-files messages use copy(), and any other type is logged and gives null.
 * On null, the safe calls below skip setting the status and the code, and null is returned.
 */
internal fun createFailedMessage(pendingMessage: BaseMessage, e: SendbirdException): BaseMessage? {
    val failedMessage = when (pendingMessage) {
        is UserMessage -> BaseMessage.clone(pendingMessage) as? UserMessage

        is FileMessage -> pendingMessage.copy()
        is MultipleFilesMessage -> pendingMessage.copy()

        else -> {
            Logger.w("Creating failed message for unsendable message from SDK: ${pendingMessage.javaClass.simpleName}")
            null
        }
    }
    // 800240: file upload was canceled
    failedMessage?.sendingStatus = if (failedMessage is BaseFileMessage && e.code == 800240) {
        SendingStatus.CANCELED
    } else {
        SendingStatus.FAILED
    }
    failedMessage?._errorCode = e.code
    return failedMessage
}

internal fun createPendingUserMessage(context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel, params: UserMessageCreateParams): UserMessage {
    return MessageFactory.createPendingMessage(params, context, channelManager, channel)
}

private fun isFile(fileUrlOrFile: Either<String, File>): Boolean = fileUrlOrFile is Either.Right
