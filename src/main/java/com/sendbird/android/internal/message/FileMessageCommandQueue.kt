package com.sendbird.android.internal.message

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.network.commands.ws.CommandFallbackApiHandler
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.sendFileMessageApiBlocking
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.SendingStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

/**
 * Handles command queue for the file message.
 * Makes sure that file messages are sent in the order they arrives.
 */
internal class FileMessageCommandQueue(
    val context: SendbirdContext,
    val channelManager: ChannelManager
) {

    data class Item<T : BaseFileMessage>(
        val sendFileMessageData: FileMessageBaseData<T>,
        val useFallbackApi: Boolean,
        var command: SendFileMessageCommand?,
        val handler: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        /**
         * Only the requestId is printed, so logs leave out the full message data and the handler
         * lambda.
         */
        override fun toString() = "Item(requestId=${sendFileMessageData.pendingMessage.requestId}, useFallbackApi=$useFallbackApi, command=$command)"
    }

    /**
     * Stores file message items to be sent in the FIFO order.
     * Please use the queue's lock (through `synchronized`) when accessing the queue.
     */
    private val sendingFileMessagesMap: ConcurrentMap<BaseChannel, ConcurrentLinkedQueue<Item<*>>> = ConcurrentHashMap()

    /** Whether a file message is being sent in the channel */
    private val isSendingFileMessageMap = ConcurrentHashMap<BaseChannel, Boolean>()

    /**
     * Enqueues the file message so that it is sent in the order they arrived.
     * If there is no file message which is sending for the channel, starts to send the first file message.
     *
     * @param channel The channel the file message is being sent
     * @param item The item for file message to send
     * @see sendFileMessageWithOrder
     */
    internal fun enqueue(channel: BaseChannel, item: Item<*>) {
        Logger.dev("enqueue(channelUrl: ${channel.url}, item: $item)")
        // Kotlin's getOrPut on a ConcurrentMap stores the value with putIfAbsent, so concurrent
        // callers for one channel end up with the same queue.
        val queue = sendingFileMessagesMap.getOrPut(channel) { ConcurrentLinkedQueue() }
        synchronized(queue) { queue.add(item) }
        sendFileMessageWithOrder(channel)
    }

    internal fun remove(channel: BaseChannel, item: Item<*>) {
        Logger.dev("remove(channelUrl: ${channel.url}, item: $item)")
        val queue = sendingFileMessagesMap[channel] ?: return
        // Item is a data class, so this removes the first item that is structurally equal. An item
        // that was already dequeued for sending is not affected.
        synchronized(queue) { queue.remove(item) }
    }

    /**
     * Attempt to send the single file message in the channel.
     *
     * @param channel The channel the file message is being sent
     */
    @Synchronized
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        // The check and the set below run under this instance's lock (@Synchronized), so at most
        // one file message per channel is in flight at a time.
        if (isSendingFileMessageMap[channel] == true) {
            Logger.dev("sendFileMessageWithOrder: return early because it's already sending")
            return
        }

        isSendingFileMessageMap[channel] = true
        val queue = sendingFileMessagesMap[channel] ?: run {
            Logger.dev("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
            return
        }

        /**
         * If the command is set, dequeue the item and sends the command.
         * Note that the purpose of this `synchronized` block is to protect the sending order by accessing and removing the item from the queue in atomic way.
         * @see [synchronized]
         */
        val item = synchronized(queue) {
            // Peek and remove happen under the same lock that enqueue and remove use, so no other
            // thread can reorder or take the head item in between.
            val item = queue.peek()
            Logger.dev("sendFileMessageWithOrder: peeked: $item, ${item?.let { "reqId=${it.sendFileMessageData.pendingMessage.requestId}, Ready=${item.command != null}" }}")
            // An item whose command is still null (its upload has not finished) blocks every later
            // item in this channel, even ready ones, so send order follows enqueue order. The flag
            // is cleared so that a later call, made once the command is set, can resume the queue.
            if (item?.command == null) {
                Logger.dev("sendFileMessageWithOrder: command is null. waiting for upload to complete. $item")
                isSendingFileMessageMap[channel] = false
                return
            }
            queue.remove(item)
            item
        }

        // command is a var, so it is read again outside the lock instead of relying on the null
        // check made inside it.
        val command = item.command ?: return

        sendFileMessage(
            channel = channel,
            command = command,
            item = item
        ) { result, fromApi ->
            Logger.dev("sendFileMessageWithOrder: onSent $result, fromApi=$fromApi")

            // The caller's handler runs before the flag is cleared, so the next item in this
            // channel is not started until this result has been delivered.
            item.handler(result, fromApi)
            isSendingFileMessageMap[channel] = false

            // This call drains the queue one item per completed send. It stops at an empty queue
            // or at a head item that is not ready yet.
            sendFileMessageWithOrder(channel)
        }
    }

    /**
     * Sends the file message via WebSocket.
     * If the WebSocket request failed, sends the request via Api only when fallbackApi option is true in the item.
     *
     * @param command The command of the file message to send
     * @param item The item of the file message to send
     * @param onFinished Called when the message is sent [Either.Left] or the sending operation failed [Either.Right]
     */
    private fun sendFileMessage(
        channel: BaseChannel,
        command: SendFileMessageCommand,
        item: Item<*>,
        onFinished: (Either<BaseFileMessage, SendbirdException>, Boolean) -> Unit
    ) {
        // This is reassigned on every send, so a command is never left with a fallback handler
        // from an earlier attempt when useFallbackApi is false.
        command.fallbackApiHandler = if (item.useFallbackApi) {
            val isOpenChannel = item.sendFileMessageData.channel.isOpenChannel
            CommandFallbackApiHandler {
                sendFileMessageApiBlocking(context, command.toSendFileMessageRequest(isOpenChannel, context.currentUserId))
            }
        } else {
            null
        }
        channelManager.requestQueue.send(true, command, object : ResponseHandler {
            override fun onResult(result: Response<Any?>) {
                when (result) {
                    is Response.Success -> {
                        val received = result.value as? ReceivedNewMessageCommand
                        // A success whose value is not a ReceivedNewMessageCommand is reported as
                        // a malformed-data failure with fromApi false.
                        if (received == null) {
                            val e = SendbirdMalformedDataException("Failed to parse response in sendMessage(). sendCommand=${command.payload}, received=${result.value}")
                            Logger.w(e.message)
                            Response.Failure(e).also {
                                Logger.dev("send command result: $it, fromFallbackApi: false")
                                onFinished(Either.Right(it.e), false)
                            }
                            return
                        }

                        try {
                            Logger.dev("handleNewMessageSent(command: $received, channel: ${channel.summarizedToString()})")
                            val newMessage = MessageFactory.createMessage(channelManager.context, channelManager, received)
                            // A non-file message is thrown here and caught below as a
                            // SendbirdException, so the caller receives a failure instead of a
                            // wrong type.
                            if (newMessage !is BaseFileMessage) {
                                val e = SendbirdMalformedDataException("Failed to create BaseMessage in handleNewMessageResponse() with command [${received.payload}]")
                                Logger.w(e.message)
                                throw e
                            }

                            // Refresh the current user with the sender info of its own message.
                            val currentUser = channelManager.context.currentUser
                            if (BaseMessage.belongsTo(newMessage, currentUser)) {
                                val sender = newMessage._sender
                                if (sender != null && currentUser != null) {
                                    currentUser.updateProperties(sender)
                                }
                            }

                            if (channel is GroupChannel || channel is FeedChannel) {
                                val updated = channel.eitherGroupOrFeed { groupChannel ->
                                    val sender = newMessage._sender
                                    val member = groupChannel.getMember(sender?.userId)
                                    if (sender != null && member != null) {
                                        member.updateProperties(sender)
                                    }
                                    // An exclusive channel may refuse this message as its last
                                    // message. In that case the channel is neither upserted nor
                                    // broadcast as changed.
                                    val lastMessageUpdated = if (groupChannel.isExclusive && !groupChannel.canUpdateLastMessageTo(newMessage)) {
                                        false
                                    } else {
                                        groupChannel.setLastMessageByCreatedAt(newMessage)
                                    }
                                    if (lastMessageUpdated) {
                                        channelManager.upsertChannel(channel)
                                    }
                                    channelManager.channelCacheManager.upsertMessagesAndNotify(channel, listOf(newMessage))
                                    lastMessageUpdated
                                }
                                // This compares with true because eitherGroupOrFeed may return
                                // null.
                                if (updated == true) {
                                    channelManager.broadcast {
                                        onChannelChanged(channel)
                                    }
                                }
                            }

                            Response.Success(newMessage).also {
                                val fromFallbackApi = (result.value as ReceiveSBCommand).fromFallbackApi
                                Logger.dev("send command result: $it, fromFallbackApi: $fromFallbackApi")
                                // The status is set to SUCCEEDED before onFinished runs, so the
                                // handler already sees the final status.
                                newMessage.setSendingStatus(SendingStatus.SUCCEEDED)
                                onFinished(Either.Left(it.value), fromFallbackApi)
                            }
                        } catch (e: SendbirdException) {
                            Response.Failure(e).also {
                                val fromFallbackApi = (received as ReceiveSBCommand).fromFallbackApi
                                Logger.dev("send command result: $it, fromFallbackApi: $fromFallbackApi")
                                onFinished(Either.Right(it.e), fromFallbackApi)
                            }
                        }
                    }

                    is Response.Failure -> {
                        val fromFallbackApi = result.fromFallbackApi
                        Logger.dev("send command result: $result, fromFallbackApi: $fromFallbackApi")
                        when (result) {
                            is Response.Success -> {
                                (result.value as BaseFileMessage).setSendingStatus(SendingStatus.SUCCEEDED)
                                onFinished(Either.Left(result.value), fromFallbackApi)
                            }

                            is Response.Failure -> {
                                onFinished(Either.Right(result.e), fromFallbackApi)
                            }
                        }
                    }
                }
            }
        })
    }
}
