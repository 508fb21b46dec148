/*
 * Builds the websocket send commands for user, file and multiple-files messages in two ways: from
 * create params plus a pending message, or by copying an existing message into a target channel.
 * Each builder takes the request id from the pending message, so the command and the local pending
 * message share one id. The params-based user message builder can attach a fallback handler. That
 * handler sends the same message synchronously through the request queue and parses the response
 * into a received command flagged as fallback. The copy builders reset the parent message id to 0,
 * drop the push option and clear the pinned flag.
 */
package com.sendbird.android.internal.network.commands.ws

import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.FileMessageSendData
import com.sendbird.android.internal.message.MultipleFilesMessageSendData
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest
import com.sendbird.android.internal.network.commands.api.message.SendUserMessageRequest
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams

/**
 * Returns null only when neither the uploaded file info nor the params carry a file url; otherwise
 * it always returns a single-file command.
 */
internal fun createFILE(
    fileMessageSendData: FileMessageSendData,
    params: FileMessageCreateParams
): SendFileMessageCommand? {
    // Without a file url from the uploaded info or the params, no command can be built.
    val fileUrl = fileMessageSendData.uploadableFileInfo.uploadableFileUrlInfo?.fileUrl
        ?: params.fileUrl
        ?: return null
    // Prefers the url info produced by the upload. When that is absent, it builds one from the
    // pending message's auth flag, size, name and type around the params url, with no thumbnails.
    val uploadableFileUrlInfo =
        fileMessageSendData.uploadableFileInfo.uploadableFileUrlInfo ?: UploadableFileUrlInfo(
            fileUrl = fileUrl,
            thumbnails = null,
            requireAuth = fileMessageSendData.pendingMessage.requireAuth,
            fileSize = fileMessageSendData.pendingMessage.size,
            name = fileMessageSendData.pendingMessage.name,
            type = fileMessageSendData.pendingMessage.type
        )

    // The parent id and size come from the pending message rather than the params, and the url
    // info is wrapped in a one-element list.
    return SendFileMessageCommand(
        requestId = fileMessageSendData.pendingMessage.requestId,
        parentMessageId = fileMessageSendData.pendingMessage.parentMessageId,
        channelUrl = fileMessageSendData.channel.url,
        message = params.message,
        data = params.data,
        customType = params.customType,
        mentionType = params.mentionType,
        mentionedUserIds = params.mentionedUserIds,
        pushNotificationDeliveryOption = params.pushNotificationDeliveryOption,
        metaArrays = params.metaArrays,
        appleCriticalAlertOptions = params.appleCriticalAlertOptions,
        replyToChannel = params.replyToChannel,
        isPinnedMessage = params.isPinnedMessage,
        fileSize = fileMessageSendData.pendingMessage.size,
        uploadableFileUrlInfoList = listOf(uploadableFileUrlInfo),
        pollId = params.pollId
    )
}

internal fun createFILEForMFM(
    multipleFilesMessageSendData: MultipleFilesMessageSendData,
    params: MultipleFilesMessageCreateParams
): SendFileMessageCommand {
    // mapNotNull silently drops files that have no url info. For example, three files of which one
    // has not been uploaded yield a two-entry list.
    val uploadableFileUrlInfoList =
        params.uploadableFileInfoList.mapNotNull { it.uploadableFileUrlInfo }
    // The message text is always null for a multiple-files message. fileSize is the first
    // remaining file's size, so the filtered list must hold at least one entry, or first() throws
    // NoSuchElementException.
    return SendFileMessageCommand(
        requestId = multipleFilesMessageSendData.pendingMessage.requestId,
        parentMessageId = multipleFilesMessageSendData.pendingMessage.parentMessageId,
        channelUrl = multipleFilesMessageSendData.channel.url,
        message = null,
        data = params.data,
        customType = params.customType,
        mentionType = params.mentionType,
        mentionedUserIds = params.mentionedUserIds,
        pushNotificationDeliveryOption = params.pushNotificationDeliveryOption,
        metaArrays = params.metaArrays,
        appleCriticalAlertOptions = params.appleCriticalAlertOptions,
        replyToChannel = params.replyToChannel,
        isPinnedMessage = params.isPinnedMessage,
        fileSize = uploadableFileUrlInfoList.first().fileSize,
        uploadableFileUrlInfoList = uploadableFileUrlInfoList,
        pollId = params.pollId
    )
}

internal fun createMESG(
    context: SendbirdContext,
    channel: BaseChannel,
    pendingMessage: UserMessage,
    params: UserMessageCreateParams
): SendUserMessageCommand {
    // Unlike the file builder, the parent message id here is read from the params, not from the
    // pending message.
    return SendUserMessageCommand(
        requestId = pendingMessage.requestId,
        parentMessageId = params.parentMessageId,
        channelUrl = channel.url,
        message = params.message,
        data = params.data,
        customType = params.customType,
        mentionType = params.mentionType,
        mentionedMessageTemplate = params.mentionedMessageTemplate,
        mentionedUserIds = params.mentionedUserIds,
        pushNotificationDeliveryOption = params.pushNotificationDeliveryOption,
        metaArrays = params.metaArrays,
        translationTargetLanguages = params.translationTargetLanguages,
        false,
        appleCriticalAlertOptions = params.appleCriticalAlertOptions,
        pollId = params.pollId,
        replyToChannel = params.replyToChannel,
        isPinnedMessage = params.isPinnedMessage,
        apiHandler = if (!params.useFallbackApi) null else CommandFallbackApiHandler {
            // Created only when useFallbackApi is set. The lambda captures this call's context,
            // channel, pending message and params, so a fallback send reuses the same request id.
            sendUserMessageApiBlocking(context, channel, pendingMessage, params)
        }
    )
}

/* ------------ Helpers related to fallback API ------------ */

@Throws(SendbirdException::class)
internal fun sendFileMessageApiBlocking(context: SendbirdContext, request: SendFileMessageRequest): ReceivedFileMessageCommand {
    // get() blocks the calling thread until the queue answers. Any exception thrown while sending
    // or waiting is rewrapped as a SendbirdException.
    val response = try {
        context.requestQueue.send(request, request.requestId).get()
    } catch (e: Exception) {
        throw SendbirdException(e)
    }
    // On success, the response value is serialized back to a string and parsed as a received file
    // message marked as fallback. On failure, the carried exception is rethrown unchanged.
    return when (response) {
        is Response.Success -> {
            ReceivedFileMessageCommand(response.value.toString(), isFallBack = true)
        }
        is Response.Failure -> {
            throw response.e
        }
    }
}

/**
 * Private, and reached in this file only through the fallback handler that createMESG attaches. It
 * mirrors sendFileMessageApiBlocking but builds its own request.
 */
@Throws(SendbirdException::class)
private fun sendUserMessageApiBlocking(
    context: SendbirdContext,
    channel: BaseChannel,
    pendingMessage: UserMessage,
    params: UserMessageCreateParams
): ReceivedUserMessageCommand {
    val response = try {
        // The request gets the channel's open-channel flag, url, pending request id, params and
        // current user id. The same request id is also handed to the queue.
        context.requestQueue.send(
            request = SendUserMessageRequest(channel.isOpenChannel, channel.url, pendingMessage.requestId, params, context.currentUserId),
            requestId = pendingMessage.requestId
        ).get()
    } catch (e: Exception) {
        throw SendbirdException(e)
    }
    return when (response) {
        is Response.Success -> {
            ReceivedUserMessageCommand(response.value.toString(), isFallBack = true)
        }
        is Response.Failure -> {
            throw response.e
        }
    }
}

/* ------------ Helper functions creating commands from an existing message ------------ */

internal fun createMESG(targetChannel: BaseChannel, pendingMessage: UserMessage, originalMessage: UserMessage): SendUserMessageCommand {
    // Copies an existing user message into the target channel under the pending message's request
    // id. It is never a reply, never replies to the channel and never pinned, and it carries no
    // push option.
    return SendUserMessageCommand(
        requestId = pendingMessage.requestId,
        parentMessageId = 0L,
        channelUrl = targetChannel.url,
        message = originalMessage.message,
        data = originalMessage.data,
        customType = originalMessage.customType,
        mentionType = originalMessage.mentionType,
        mentionedMessageTemplate = originalMessage.mentionedMessageTemplate,
        mentionedUserIds = originalMessage.mentionedUserIds,
        pushNotificationDeliveryOption = null,
        metaArrays = originalMessage.allMetaArrays,
        translationTargetLanguages = originalMessage.translations.takeIf { it.isNotEmpty() }?.keys?.toList(),
        false,
        appleCriticalAlertOptions = originalMessage.appleCriticalAlertOptions,
        pollId = originalMessage.poll?.id,
        replyToChannel = false,
        isPinnedMessage = false
    )
}

internal fun createFILEForMFM(
    targetChannel: BaseChannel,
    pendingMessage: MultipleFilesMessage,
    originalMessage: MultipleFilesMessage
): SendFileMessageCommand {
    // Text fields and metadata come from the original message, but the files come from the pending
    // message. Empty data and customType strings are sent as null, and the original's
    // reply-to-channel flag is kept.
    return SendFileMessageCommand(
        requestId = pendingMessage.requestId,
        parentMessageId = 0L,
        channelUrl = targetChannel.url,
        message = originalMessage.message,
        data = originalMessage.data.takeIf { it.isNotEmpty() },
        customType = originalMessage.customType.takeIf { it.isNotEmpty() },
        mentionType = originalMessage.mentionType,
        mentionedUserIds = originalMessage.mentionedUserIds,
        pushNotificationDeliveryOption = null,
        metaArrays = originalMessage.allMetaArrays,
        isPinnedMessage = false,
        appleCriticalAlertOptions = originalMessage.appleCriticalAlertOptions,
        replyToChannel = originalMessage.isReplyToChannel,
        fileSize = pendingMessage.files.first().fileSize,
        uploadableFileUrlInfoList = pendingMessage.files.map { it.toUploadableFileUrlInfo() },
        pollId = originalMessage.poll?.id
    )
}

internal fun createFILE(channel: BaseChannel, pendingMessage: FileMessage, originalMessage: FileMessage): SendFileMessageCommand {
    // Copies a file message into the channel. The size and all other fields come from the
    // original, and the only value taken from the pending message is the request id.
    return SendFileMessageCommand(
        requestId = pendingMessage.requestId,
        parentMessageId = 0L,
        channelUrl = channel.url,
        message = originalMessage.message,
        data = originalMessage.data,
        customType = originalMessage.customType,
        mentionType = originalMessage.mentionType,
        mentionedUserIds = originalMessage.mentionedUserIds,
        isPinnedMessage = false,
        pushNotificationDeliveryOption = null,
        metaArrays = originalMessage.allMetaArrays,
        appleCriticalAlertOptions = originalMessage.appleCriticalAlertOptions,
        replyToChannel = originalMessage.isReplyToChannel,
        fileSize = originalMessage.size,
        pollId = originalMessage.poll?.id,
        uploadableFileUrlInfoList = listOf(
            originalMessage.uploadableFileUrlInfo
                ?: UploadableFileUrlInfo(
                    fileUrl = originalMessage.plainUrl,
                    thumbnails = originalMessage.thumbnails.map { it.toJson() }.toJsonArray(),
                    requireAuth = originalMessage.requireAuth,
                    fileSize = originalMessage.size,
                )
        )
    )
}
