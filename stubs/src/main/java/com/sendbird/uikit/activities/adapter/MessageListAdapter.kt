// Stand-in for the Sendbird UIKit (not served): the adapter of a channel's message list, oldest
// message first. Its own rows show a message's text, and the sender's nickname for others'
// messages; the member's own are drawn at the end of the row.
package com.sendbird.uikit.activities.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.interfaces.OnIdentifiableItemClickListener
import com.sendbird.uikit.utils.MessageUtils

/**
 * The useMessageGroupUI argument is ignored in this stub, unlike the UIKit, which uses it to group
 * consecutive messages from one sender.
 */
open class MessageListAdapter(private var channel: GroupChannel?, private val useMessageGroupUI: Boolean) :
    RecyclerView.Adapter<MessageViewHolder>() {

    private var items: List<BaseMessage> = emptyList()

    var onListItemClickListener: OnIdentifiableItemClickListener<BaseMessage>? = null

    fun getItem(position: Int): BaseMessage = items[position]

    override fun getItemCount(): Int = items.size

    /** Shows the channel's messages in this order. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(channel: GroupChannel, messages: List<BaseMessage>) {
        this.channel = channel
        items = messages
        notifyDataSetChanged()
    }

    /**
     * This stub has only two view types, mine or other's, and draws every message as its text,
     * while the UIKit gives file, image and admin messages their own view types.
     */
    override fun getItemViewType(position: Int): Int = if (MessageUtils.isMine(getItem(position))) VIEW_TYPE_MINE else VIEW_TYPE_OTHER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        TextMessageViewHolder(parent, viewType == VIEW_TYPE_MINE).also { holder ->
            holder.getClickableViewMap().forEach { (key, view) ->
                view.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) onListItemClickListener?.onIdentifiableItemClick(it, key, position, getItem(position))
                }
            }
        }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val channel: BaseChannel = channel ?: return
        holder.onBindViewHolder(channel, items.getOrNull(position - 1), getItem(position), items.getOrNull(position + 1))
    }

    private class TextMessageViewHolder(parent: ViewGroup, private val mine: Boolean) : MessageViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = if (mine) Gravity.END else Gravity.START
            addView(TextView(parent.context))
            addView(TextView(parent.context))
        }
    ) {
        private val nickname = (itemView as LinearLayout).getChildAt(0) as TextView
        private val text = (itemView as LinearLayout).getChildAt(1) as TextView

        override fun onBindViewHolder(channel: BaseChannel, prevMessage: BaseMessage?, baseMessage: BaseMessage, nextMessage: BaseMessage?) {
            super.onBindViewHolder(channel, prevMessage, baseMessage, nextMessage)
            nickname.text = baseMessage.sender?.nickname.orEmpty()
            nickname.visibility = if (mine) View.GONE else View.VISIBLE
            text.text = baseMessage.message
        }

        override fun getClickableViewMap(): MutableMap<String, View> = mutableMapOf("Chat" to text)
    }

    companion object {
        const val VIEW_TYPE_MINE = 0
        const val VIEW_TYPE_OTHER = 1
    }
}
