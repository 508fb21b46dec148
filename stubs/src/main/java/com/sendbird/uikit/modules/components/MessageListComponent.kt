// Stand-in for the Sendbird UIKit (not served): a channel screen's list of messages, the UIKit's
// own adapter unless the app sets another.
package com.sendbird.uikit.modules.components

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.consts.ReplyType
import com.sendbird.uikit.interfaces.OnIdentifiableItemClickListener

open class MessageListComponent {
    class ChannelConfig {
        var enableReactions = false
        var replyType = ReplyType.NONE
    }

    class Params {
        val channelConfig = ChannelConfig()
    }

    val params = Params()

    var adapter: MessageListAdapter = MessageListAdapter(null, true)
        private set

    private var list: RecyclerView? = null

    /** Told when a row is clicked: the message and its position. */
    var onMessageClickListener: OnIdentifiableItemClickListener<BaseMessage>? = null
        set(value) {
            field = value
            adapter.onListItemClickListener = value
        }

    fun setAdapter(adapter: MessageListAdapter) {
        this.adapter = adapter
        adapter.onListItemClickListener = onMessageClickListener
        list?.adapter = adapter
    }

    open fun onCreateView(context: Context): View = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        adapter = this@MessageListComponent.adapter.also { it.onListItemClickListener = onMessageClickListener }
        list = this
    }

    /** Shows the channel's messages, oldest first, and scrolls to the newest. */
    fun notifyDataSetChanged(channel: GroupChannel, messages: List<BaseMessage>) {
        adapter.setItems(channel, messages)
        if (messages.isNotEmpty()) list?.scrollToPosition(messages.size - 1)
    }
}
