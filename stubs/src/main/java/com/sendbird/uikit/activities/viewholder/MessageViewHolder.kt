// Stand-in for the Sendbird UIKit (not served): a row of a channel's message list.
package com.sendbird.uikit.activities.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage

abstract class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The message the row shows, set by each bind. */
    var message: BaseMessage? = null
        private set

    open fun onBindViewHolder(channel: BaseChannel, prevMessage: BaseMessage?, baseMessage: BaseMessage, nextMessage: BaseMessage?) {
        message = baseMessage
    }

    /** The row's views that take clicks, by the name a click reports. */
    abstract fun getClickableViewMap(): MutableMap<String, View>
}
