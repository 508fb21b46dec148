/*
 * Holds a pending file or multiple-files message together with its channel and the caller's
 * handler, and turns a send outcome into one of two callbacks. onFileMessageSent takes an Either
 * in which Left is the sent message and Right is the error. On success it forwards the returned
 * message and whether the fallback API was used. On failure it forwards the pending message and
 * the exception. In both cases the handler passed on is picked by the pending message's runtime
 * type.
 */
package com.sendbird.android.internal.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MultipleFilesMessageHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage

/**
 * The callbacks receive the handler as Any?, so the code that calls them must cast it back to the
 * matching handler type.
 */
internal open class FileMessageBaseData<T : BaseFileMessage>(
    val channel: BaseChannel,
    val pendingMessage: T,
    val handler: Either<FileMessageHandler, MultipleFilesMessageHandler>,
    private val onSendMessageSucceeded: (BaseChannel, BaseMessage, Boolean, Any?) -> Unit,
    private val onSendMessageFailed: (BaseChannel, BaseMessage, SendbirdException, Any?) -> Unit
) {
    fun onFileMessageSent(
        result: Either<BaseFileMessage, SendbirdException>,
        fromFallbackApi: Boolean
    ) {
        Logger.dev("onFileMessageSent(result: $result, fromFallbackApi: $fromFallbackApi)")
        when (result) {
            is Either.Left -> {
                // A FileMessage takes handler.left and a MultipleFilesMessage takes handler.right;
                // any other BaseFileMessage subtype passes null.
                onSendMessageSucceeded(
                    channel,
                    result.value,
                    fromFallbackApi,
                    when (pendingMessage) {
                        is FileMessage -> handler.left
                        is MultipleFilesMessage -> handler.right
                        else -> null
                    }
                )
            }

            is Either.Right -> {
                // Failure reports pendingMessage, not a result message, because the Right branch
                // only carries the exception.
                onSendMessageFailed(
                    channel,
                    pendingMessage,
                    result.value,
                    when (pendingMessage) {
                        is FileMessage -> handler.left
                        is MultipleFilesMessage -> handler.right
                        else -> null
                    }
                )
            }
        }
    }
}
