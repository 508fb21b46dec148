/*
 * Builds message objects from server payloads, from send parameters, and from existing messages
 * being copied to another channel. Received data enters either as a Command or as a JSON object
 * with a channel URL, is reduced to a type string, is resolved to a MessageType, and reaches the
 * private dispatcher that picks the concrete class. Parameter-based and copy-based pending
 * messages come from extension functions that call the matching constructor directly. The
 * companion object keeps no state, so calls need no order.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getJsonArrayOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageType
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import com.sendbird.android.params.ScheduledBaseMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams

internal class MessageFactory {
    companion object {
        private fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            messageType: MessageType,
            payload: JsonObject
        ): BaseMessage {
            // The when has no else branch, so every MessageType value must map to a class here.
            return when (messageType) {
                MessageType.USER_MESSAGE -> UserMessage(context, channelManager, payload)
                MessageType.FILE_MESSAGE -> {
                    val files = payload.getJsonArrayOrNull("files")
                    val isMultipleFilesMessage = payload.getBooleanOrDefault("is_multiple_files_message", false)
                    // Because && binds tighter than ||, this reads (files present with two or more
                    // entries) or flag set. For example, a one-entry files array with the flag
                    // true gives MultipleFilesMessage, two entries with the flag false also do,
                    // and a missing array with no flag gives FileMessage.
                    if (files != null && files.size() >= 2 || isMultipleFilesMessage) {
                        MultipleFilesMessage(context, channelManager, payload)
                    } else {
                        FileMessage(context, channelManager, payload)
                    }
                }

                MessageType.ADMIN_MESSAGE -> AdminMessage(context, channelManager, payload)
            }
        }

        // Create pending message

        internal fun UserMessageCreateParams.createPendingMessage(
            context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel
        ): UserMessage = UserMessage(context, channelManager, channel, this)

        internal fun FileMessageCreateParams.createPendingMessage(
            context: SendbirdContext, channelManager: ChannelManager, channel: BaseChannel
        ): FileMessage = FileMessage(context, channelManager, channel, this)

        internal fun MultipleFilesMessageCreateParams.createPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel
        ): MultipleFilesMessage = MultipleFilesMessage(context, channelManager, channel, this)

        // Create copied pending message

        internal fun UserMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ): UserMessage = UserMessage(context, channelManager, targetChannel, this)

        /**
         * The copy keeps the source message's content but is built against targetChannel.
         */
        internal fun FileMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ): FileMessage = FileMessage(context, channelManager, targetChannel, this)

        internal fun MultipleFilesMessage.createCopiedPendingMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            targetChannel: BaseChannel
        ): MultipleFilesMessage = MultipleFilesMessage(context, channelManager, targetChannel, this)

        // Create scheduled message

        fun createScheduledMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: GroupChannel,
            params: ScheduledBaseMessageCreateParams
        ): BaseMessage {
            // The when has no else branch, so it relies on these two subtypes covering every
            // scheduled params type; a new subtype needs its own branch here.
            return when (params) {
                is ScheduledUserMessageCreateParams -> {
                    UserMessage(context, channelManager, channel, params)
                }
                is ScheduledFileMessageCreateParams -> {
                    FileMessage(context, channelManager, channel, params)
                }
            }
        }

        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            command: Command?
        ): BaseMessage? {
            // Null and any command that is not a ReceiveSBCommand both yield null.
            if (command !is ReceiveSBCommand) return null
            // The command type's enum name is passed as the type string, so it must be a name
            // MessageType.from accepts, or the message is dropped.
            val message = createMessage(context, channelManager, command.commandType.name, command.json)
            // Only this entry point marks the message SUCCEEDED; the payload-based overloads leave
            // whatever status the constructor set.
            message?.sendingStatus = SendingStatus.SUCCEEDED
            return message
        }

        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            messageType: String,
            payload: JsonObject
        ): BaseMessage? {
            val type = MessageType.from(messageType)
            // Unknown type strings are logged and dropped instead of raising an error, so callers
            // must handle null.
            if (type == null) {
                Logger.dev("Discard a command: $messageType")
                return null
            }
            return createMessage(context, channelManager, type, payload)
        }

        @JvmStatic
        internal fun createMessage(
            context: SendbirdContext,
            channelManager: ChannelManager,
            obj: JsonObject,
            channelUrl: String,
            channelType: ChannelType?
        ): BaseMessage? {
            // This writes into the caller's JsonObject and replaces any channel_url or
            // channel_type it already held; a null channelType is stored as the group value.
            obj.addProperty("channel_url", channelUrl)
            obj.addProperty("channel_type", channelType?.value ?: ChannelType.GROUP.value)
            // The payload's own type field decides the class; a payload without it is logged and
            // yields null.
            val messageType = obj.getStringOrNull("type")
            return if (messageType == null) {
                Logger.dev("createMessage() with unknown message type : $obj")
                null
            } else {
                createMessage(context, channelManager, messageType, obj)
            }
        }

    }
}
