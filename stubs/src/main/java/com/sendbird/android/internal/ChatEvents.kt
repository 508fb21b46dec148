// Stand-in for the Sendbird Chat SDK (not served): the chat side of the socket and the API. The
// chat commands (MESG, READ) are read from the web socket of the tree's auth core, a received
// message reaches the channel handlers, and the channel's requests go out through the core's
// request queue to the chat server the sendbird.host setting names.
package com.sendbird.android.internal

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.auth.eventdispatcher.EventListener
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.UserMessage
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** A chat command the server sent: a message (MESG) or a read receipt (READ). */
internal class ChatCommand(type: CommandType, payload: String) : ReceiveSBCommand(type, payload)

/** A chat command sent to the server: its type and JSON body. */
internal class ChatSendCommand(type: CommandType, override val body: JsonObject, requestId: String? = null) :
    SendSBCommand(type, requestId)

/** A GET of the chat server's API, as the connected user. */
internal class ChatGetRequest(override val url: String, override val params: Map<String, String>? = null) : GetRequest {
    override val currentUserId: String? = SendbirdChat.currentUser?.userId
}

/** A POST of the chat server's API, as the connected user, with a JSON body. */
internal class ChatPostRequest(override val url: String, body: JsonObject) : PostRequest {
    override val requestBody: RequestBody = body.toString().toRequestBody("application/json".toMediaType())
    override val currentUserId: String? = SendbirdChat.currentUser?.userId
}

internal object ChatEvents : CommandFactory, EventListener {
    override val identifier: String = "chat_command_factory_id"

    override fun parseWebSocketEventCommand(payload: String): ReceiveSBCommand? = when (payload.take(4)) {
        CommandType.MESG.name -> ChatCommand(CommandType.MESG, payload.drop(4))
        CommandType.READ.name -> ChatCommand(CommandType.READ, payload.drop(4))
        else -> null
    }

    /** A message someone else wrote reaches every channel handler, with its channel's new unread count. */
    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        if (command is ChatCommand && command.commandType == CommandType.MESG && !command.isAck) {
            val message = UserMessage(command.json)
            val channel = GroupChannel(message.channelUrl).apply {
                lastMessage = message
                unreadMessageCount = command.json.get("unread_message_count")?.asInt ?: 0
            }
            onMain { SendbirdChat.channelHandlers.values.forEach { it.onMessageReceived(channel, message) } }
        }
        completionHandler()
    }
}

/** Runs the block on the main thread, as the SDK calls its handlers. */
internal fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** The API path of a group channel. */
internal fun channelPath(url: String): String = "/v3/group_channels/" + URLEncoder.encode(url, "UTF-8")

/** Sends an API request of the connected user; the JSON answer or the error reaches the block on the main thread. */
internal fun request(request: ApiRequest, block: (JsonObject?, SendbirdException?) -> Unit) {
    val queue = SendbirdChat.main?.requestQueue
        ?: return onMain { block(null, SendbirdException("Connection required", SendbirdChat.CONNECTION_REQUIRED)) }
    queue.send(request, null) { response ->
        when (response) {
            is Response.Success -> onMain { block(response.value, null) }
            is Response.Failure -> onMain { block(null, response.e) }
        }
    }
}

/** Sends a chat command on the web socket; the server's answer or the error reaches the block on the main thread. */
internal fun send(command: ChatSendCommand, block: (JsonObject?, SendbirdException?) -> Unit) {
    val queue = SendbirdChat.main?.requestQueue
        ?: return onMain { block(null, SendbirdException("Connection required", SendbirdChat.CONNECTION_REQUIRED)) }
    queue.send(false, command) { response ->
        when (response) {
            is Response.Success -> onMain { block(response.value.json, null) }
            is Response.Failure -> onMain { block(null, response.e) }
        }
    }
}
