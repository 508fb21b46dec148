// Stand-in for the Sendbird UIKit (not served): the view model of a channel screen. It loads the
// channel and its messages from the chat SDK, adds the messages that arrive while it lives (and
// marks them read, as the screen shows them) and sends what the member writes.
package com.sendbird.uikit.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.uikit.model.ReadyStatus
import java.util.UUID

open class ChannelViewModel(val channelUrl: String, private val messageListParams: MessageListParams?) : ViewModel() {
    /** The channel once loaded; null before, or when it could not be loaded. */
    var channel: GroupChannel? = null
        private set

    private val messageItems = MutableLiveData<List<BaseMessage>>(emptyList())

    /** The channel's messages, oldest first, with those being sent at the end. */
    val messages: LiveData<List<BaseMessage>> = messageItems

    /** The same messages as the UIKit hands them to its list. */
    val messageList: LiveData<ChannelMessageData> = messageItems.map { ChannelMessageData(it) }

    private val channelUpdated = MutableLiveData<GroupChannel>()

    /** The channel each time it is loaded or changes (a message arrives in it). */
    fun onChannelUpdated(): LiveData<GroupChannel> = channelUpdated

    private val handlerId = "ChannelViewModel-" + UUID.randomUUID()

    /** What the message list loads: the UIKit's defaults unless overridden. */
    open fun createMessageListParams(): MessageListParams = MessageListParams()

    /** Loads the channel and its messages; the block is told whether the channel could be loaded. */
    fun start(onReady: (ReadyStatus) -> Unit) {
        GroupChannel.getChannel(channelUrl) { loaded, _ ->
            channel = loaded
            if (loaded == null) {
                onReady(ReadyStatus.ERROR)
                return@getChannel
            }
            channelUpdated.value = loaded
            val params = messageListParams ?: createMessageListParams()
            SendbirdChat.addChannelHandler(handlerId, object : GroupChannelHandler() {
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                    val customTypes = params.customTypes.orEmpty()
                    if (channel.url != channelUrl || (customTypes.isNotEmpty() && message.customType !in customTypes)) return
                    messageItems.value = messageItems.value.orEmpty() + message
                    loaded.markAsRead(null)
                    channelUpdated.value = loaded
                }
            })
            loaded.getMessagesByTimestamp(Long.MAX_VALUE, params) { messages, _ ->
                messageItems.value = messages.orEmpty() + messageItems.value.orEmpty()
                loaded.markAsRead(null)
            }
            onReady(ReadyStatus.READY)
        }
    }

    /** Sends a text message: it shows at once, and is replaced by the message the server kept. */
    fun sendUserMessage(text: String) {
        val channel = channel ?: return
        lateinit var pending: BaseMessage
        pending = channel.sendUserMessage(text) { sent, _ ->
            messageItems.value = messageItems.value.orEmpty().map { if (it === pending) sent ?: pending else it }
        }
        messageItems.value = messageItems.value.orEmpty() + pending
    }

    override fun onCleared() {
        SendbirdChat.removeChannelHandler(handlerId)
    }
}

/** The messages of a channel's list, as the UIKit hands them on. */
class ChannelMessageData(val messages: List<BaseMessage>)
