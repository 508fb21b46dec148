/*
 * Extends the chat message list so that messages whose metadata is of academy or PTO type get
 * their own view types and holders, while others fall back to the base adapter. getItemViewType
 * and onCreateViewHolder must agree on the two constants. Only academy holders get click and
 * long-click listeners wired to the adapter's item listener.
 */
package chat.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.mapping.toMetaModel
import app.reminder.save.UiActionHandler
import app.ui.binding2.ScreenLayoutBinding
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.activities.viewholder.MessageViewHolder

class GroupChannelMessageAdapter(
    channel: GroupChannel,
    private val hyperLinkClickListener: UiActionHandler
) : MessageListAdapter(channel, true) {

    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        // The academy check runs first, so data matching both types becomes ITEM_ACADEMY; a null
        // type goes to the superclass.
        val data = message.allMetaArrays.toMetaModel().type
        return if (data?.isAcademyMetaArraysData() == true) {
            ITEM_ACADEMY
        } else if (data?.isPtoMetaArraysData() == true){
            ITEM_PTO
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        return when (viewType) {
            ITEM_ACADEMY -> {
                val inflater = LayoutInflater.from(parent.context)
                val userViewHolder = UserMessageViewHolder(ScreenLayoutBinding.inflate(inflater, parent, false), hyperLinkClickListener)
                userViewHolder.getClickableViewMap().forEach { (key, view) ->
                    view.setOnClickListener { clickedView ->
                        val messagePosition = userViewHolder.bindingAdapterPosition
                        if (messagePosition != RecyclerView.NO_POSITION) {
                            onListItemClickListener?.onIdentifiableItemClick(
                                clickedView,
                                key,
                                messagePosition,
                                getItem(messagePosition)
                            )
                        }
                    }
                    // Each key gets its own long-click listener holding the holder, the adapter
                    // and that key.
                    view.setOnLongClickListener(
                        OnMessageLongClickListener(
                            userViewHolder,
                            this,
                            key
                        )
                    )
                }

                return userViewHolder
            }

            ITEM_PTO -> {
                val inflater = LayoutInflater.from(parent.context)
                CustomTypeMessageViewHolder(ScreenLayoutBinding.inflate(inflater, parent, false))
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }

    }

    companion object {
        /**
         * These values must differ from every type the superclass returns, or its messages would
         * be routed to these holders.
         */
        const val ITEM_ACADEMY = 1001
        const val ITEM_PTO = 1002
    }

}
