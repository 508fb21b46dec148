/*
 * Builds FileMessageCommandQueue items that resend a copy of an existing file or multiple-files
 * message, with one overload per message type. Each item wraps this data, a false flag, a command
 * built from the channel, the pending message and the original, and onFileMessageSent as its
 * completion callback.
 */
@file:JvmName("FileMessageBaseDataKt")

package com.sendbird.android.internal.message

import com.sendbird.android.internal.network.commands.ws.createFILE
import com.sendbird.android.internal.network.commands.ws.createFILEForMFM
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage

internal fun FileMessageBaseData<FileMessage>.createCopyQueueItem(originalMessage: FileMessage) =
    FileMessageCommandQueue.Item(
        this,
        false,
        createFILE(channel, pendingMessage, originalMessage),
        this::onFileMessageSent
    )

internal fun FileMessageBaseData<MultipleFilesMessage>.createCopyQueueItem(originalMessage: MultipleFilesMessage) =
    FileMessageCommandQueue.Item(
        this,
        false,
        createFILEForMFM(channel, pendingMessage, originalMessage),
        this::onFileMessageSent
    )
