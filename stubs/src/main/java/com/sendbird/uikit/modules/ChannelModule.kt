// Stand-in for the Sendbird UIKit (not served): what a channel screen is drawn with, the header,
// the message list and the input, top to bottom.
package com.sendbird.uikit.modules

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.modules.components.MessageListComponent

open class ChannelModule(val context: Context) {
    class Params {
        var useHeader = true
            private set

        fun setUseHeader(use: Boolean) {
            useHeader = use
        }
    }

    val params = Params()
    var headerComponent = ChannelHeaderComponent()
    var messageListComponent = MessageListComponent()
    var inputComponent = MessageInputComponent()

    /**
     * This stub draws no status view for loading, empty or error, unlike the UIKit's module, which
     * lays a status component over the message list.
     */
    open fun onCreateView(context: Context, inflater: LayoutInflater, bundle: Bundle?): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (params.useHeader) addView(headerComponent.onCreateView(context, inflater, this, bundle))
            addView(messageListComponent.onCreateView(context), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(inputComponent.onCreateView(context))
        }
}
