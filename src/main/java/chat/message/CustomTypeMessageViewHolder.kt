/*
 * Binds a message by converting its meta arrays into a model and rendering that model as Compose
 * card content. It hides the avatar icon and applies the 8-size dimension as vertical padding
 * while keeping the existing horizontal padding.
 */
package chat.message

import android.view.View
import app.blur.ErrorCardContent
import app.chat.mapping.toMetaModel
import app.ui.binding2.ScreenLayoutBinding
import app.ui.dimens11.Dimens
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.R
import com.sendbird.uikit.activities.viewholder.MessageViewHolder

class CustomTypeMessageViewHolder(
    private val binding: ScreenLayoutBinding
) :
    MessageViewHolder(binding.contentLayout) {

    /**
     * Returns a new empty map, so no views are exposed to the adapter for click or long-click
     * handling.
     */
    override fun getClickableViewMap(): MutableMap<String, View> = mutableMapOf()

    override fun onBindViewHolder(
        channel: BaseChannel,
        prevMessage: BaseMessage?,
        baseMessage: BaseMessage,
        nextMessage: BaseMessage?,
    ) {
        // Base binding runs first; the visibility, content and padding set after it take effect
        // last.
        super.onBindViewHolder(channel, prevMessage, baseMessage, nextMessage)
        val context = binding.contentLayout.context

        // default paddings
        val paddingTop = context.resources.getDimensionPixelSize(R.dimen.sb_size_8)
        val paddingBottom = context.resources.getDimensionPixelSize(R.dimen.sb_size_8)

        val metaModel = baseMessage.allMetaArrays.toMetaModel()
        binding.iconView.visibility = View.GONE
        val elevation = Dimens.sizeFortyAlias
        // Content is replaced on each bind, so a recycled holder shows only the current message's
        // metadata.
        binding.rootView.setContent {
            ErrorCardContent(
                elevation = elevation,
                meta = metaModel
            )
        }

        binding.contentLayout.setPadding(
            binding.contentLayout.paddingLeft,
            paddingTop,
            binding.contentLayout.paddingRight,
            paddingBottom,
        )
    }
}
