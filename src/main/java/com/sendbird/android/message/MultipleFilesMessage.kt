/*
 * Models a message that carries several uploaded files. It is built in one of three ways: from
 * create params for a new send, from an earlier message being resent into a target channel, or
 * from JSON. Each way fills the file list, the create params, or both. toJson writes both out,
 * with the params as a Gson JSON string, and the JSON constructor reads them back, which is how
 * copy rebuilds an instance.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.addIfNotEmpty
import com.sendbird.android.auth.internal.utils.generateRequestId
import com.sendbird.android.auth.internal.utils.getAsJsonObjectList
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.user.Sender

public class MultipleFilesMessage : BaseFileMessage {
    /**
     * Only the constructors add to this backing list. The files getter hands out a fresh list via
     * toList, so callers can't change it.
     */
    private val _files = mutableListOf<UploadedFileInfo>()
    public val files: List<UploadedFileInfo> get() = _files.toList()

    /**
     * Params used to send or resend the message. From JSON it stays null when "params" is missing
     * or is neither an object nor a string.
     */
    internal var multipleFilesMessageCreateParams: MultipleFilesMessageCreateParams? = null

    /**
     * Creates a [MultipleFilesMessage] instance with passed [MultipleFilesMessageCreateParams].
     */
    public constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        params: MultipleFilesMessageCreateParams
    ) : super(
        context = context,
        channelManager = channelManager,
        channel = channel,
        reqId = generateRequestId(),
        createdAt = System.currentTimeMillis(),
        sender = Sender.toSender(context.currentUser, channel.currentUserRole),
        status = SendingStatus.PENDING,
        originalMessage = null
    ) {
        // On this path _files stays empty; only the params describe what will be uploaded.
        multipleFilesMessageCreateParams = params
    }

    /**
     * Creates [MultipleFilesMessage] instance from given [originalMessage].
     * Files in [originalMessage] provides resendable data to create a [MultipleFilesMessage].
     */
    public constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        targetChannel: BaseChannel,
        originalMessage: MultipleFilesMessage
    ) : super(
        context = context,
        channelManager = channelManager,
        channel = targetChannel,
        reqId = generateRequestId(),
        createdAt = System.currentTimeMillis(),
        sender = Sender.toSender(context.currentUser, targetChannel.currentUserRole),
        status = SendingStatus.PENDING,
        originalMessage = originalMessage
    ) {
        // extract uploaded files info in original message
        _files.addAll(originalMessage.files.toList())

        // transform uploaded files info to uploadable data for new message
        val uploadables = originalMessage.files.map {
            // Turns each uploaded file into uploadable data that points at the existing URL. It
            // keeps the name, type and size, and each thumbnail's max width and height become a
            // requested ThumbnailSize.
            UploadableFileInfo(
                url = it.url,
                fileName = it.fileName,
                fileType = it.fileType,
                fileSize = it.fileSize,
                thumbnailSizes = it.thumbnails.map { thumbnail ->
                    ThumbnailSize(thumbnail.maxWidth, thumbnail.maxHeight)
                }
            )
        }
        // set resending params
        multipleFilesMessageCreateParams = MultipleFilesMessageCreateParams(uploadables)
    }

    /**
     * Creates [MultipleFilesMessage] instance from JsonObject (used internally).
     */
    public constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        obj: JsonObject
    ) : super(
        context,
        channelManager,
        obj,
        null
    ) {
        // A missing "files" key yields an empty list, so the message simply has no files.
        _files.addAll(obj.getAsJsonObjectList("files", emptyList()).map { UploadedFileInfo(context, it) })
        // Accepts params either as a nested JSON object or as JSON text inside a string primitive.
        // toJson writes the string form, so a round trip through toJson takes the second branch.
        multipleFilesMessageCreateParams =
            obj.getJsonObjectOrNull("params")?.let {
                GsonHolder.gson.fromJson(
                    it,
                    MultipleFilesMessageCreateParams::class.java
                )
            } ?: obj.get("params")?.takeIf { it.isJsonPrimitive }?.let {
                GsonHolder.gson.fromJson(
                    it.asString,
                    MultipleFilesMessageCreateParams::class.java
                )
            }
    }

    override fun toJson(): JsonObject {
        return super.toJson().apply {
            // The type is written as FILE_MESSAGE; the is_multiple_files_message flag is what
            // marks this subclass.
            addProperty("type", MessageType.FILE_MESSAGE.value)
            addProperty("is_multiple_files_message", true)
            // Files are written only when the list is non-empty, which the JSON constructor reads
            // back as an empty list.
            addIfNotEmpty("files", files.map { it.toJson() })
            addIfNonNull(
                "params",
                multipleFilesMessageCreateParams?.let {
                    GsonHolder.gson.toJson(
                        it
                    )
                }
            )
        }
    }

    override fun copy(): MultipleFilesMessage {
        val extras = this._extras
        // Copies by round-tripping through toJson, then adds this instance's extras so the copy
        // carries the same ones.
        return MultipleFilesMessage(context, channelManager, toJson()).also {
            it._extras.putAll(extras)
        }
    }

    /**
     * Once the sending status is from the server, no params are exposed, even though the field may
     * still hold them.
     */
    override fun getMessageCreateParams(): MultipleFilesMessageCreateParams? =
        if (sendingStatus.isFromServer()) null else multipleFilesMessageCreateParams

    override fun getRequestId(): String = reqId

    override fun isResendable(): Boolean = super.isResendable()

    override val isAutoResendable: Boolean
        get() = super.isAutoResendable
}
