/*
 * Binds a chat message into a row: sender name, send time, a circular avatar loaded with Coil, and
 * Compose content built from the message text and its metadata. The adapter attaches click
 * listeners to the views returned by getClickableViewMap. The Compose content forwards its click
 * to the container view, so taps on that content reach the same listener keyed Chat.
 */
package chat.message

import android.text.format.DateUtils
import android.view.View
import app.blur.SearchResultContent
import app.chat.mapping.toMetaModel
import app.reminder.save.UiActionHandler
import app.ui.binding2.ScreenLayoutBinding
import app.ui.spec.SpecDefaults
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import coil.transform.CircleCropTransformation
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.R
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.utils.DrawableUtils
import java.util.concurrent.ConcurrentHashMap

class UserMessageViewHolder(
    private val binding: ScreenLayoutBinding,
    private val onHyperLinkClick: UiActionHandler
) : MessageViewHolder(binding.contentLayout) {

    /**
     * Each call builds a new map; the keys Chat and Profile are passed back to the item click
     * listener to tell which view was tapped.
     */
    override fun getClickableViewMap(): MutableMap<String, View> {
        val clickableViewMap = object : ConcurrentHashMap<String, View>() {}

        clickableViewMap["Chat"] = binding.container
        clickableViewMap["Profile"] = binding.iconView
        return clickableViewMap
    }

    override fun onBindViewHolder(
        channel: BaseChannel,
        prevMessage: BaseMessage?,
        baseMessage: BaseMessage,
        nextMessage: BaseMessage?,
    ) {
        super.onBindViewHolder(channel, prevMessage, baseMessage, nextMessage)

        val context = binding.contentLayout.context
        val paddingTop = context.resources.getDimensionPixelSize(R.dimen.sb_size_8)
        val paddingBottom = context.resources.getDimensionPixelSize(R.dimen.sb_size_8)

        val text = baseMessage.message
        // createdAt is in epoch milliseconds and is shown as time of day only.
        val lastUpdatedAt = DateUtils.formatDateTime(
            context,
            baseMessage.createdAt,
            DateUtils.FORMAT_SHOW_TIME
        )
        // The timestamp shows only after the send succeeded; pending or failed messages hide it.
        val isSucceeded = baseMessage.sendingStatus == SendingStatus.SUCCEEDED
        val title = baseMessage.sender?.nickname
        // Falls back to an empty string when the sender or its URL is null, so the request data is
        // never null.
        val profileUrl = baseMessage.sender?.profileUrl ?: ""

        val metaModel = baseMessage.allMetaArrays.toMetaModel()
        binding.subtitleView.visibility = if (isSucceeded) View.VISIBLE else View.GONE
        binding.subtitleView.text = lastUpdatedAt
        // A null or empty nickname shows the generic unknown title instead.
        binding.titleView.text = if (title.isNullOrEmpty()) {
            context.getString(R.string.sb_text_channel_list_title_unknown)
        } else {
            title
        }

        val iconView = binding.iconView
        val placeholderDrawable = DrawableUtils.createOvalIcon(
            context,
            R.color.icon_background,
            R.drawable.icon_user,
            R.color.background_300
        )
        // The request is enqueued and completes asynchronously into the icon, showing the
        // placeholder meanwhile and circle-cropping the result. Memory caching lets a rebind reuse
        // the loaded image.
        Coil.imageLoader(iconView.context).enqueue(
            ImageRequest.Builder(iconView.context).data(profileUrl).target(
                ImageViewTarget(iconView)
            )
                .memoryCachePolicy(CachePolicy.ENABLED).placeholder(placeholderDrawable).error(0)
                .transformations(
                    CircleCropTransformation()
                ).build()
        )

        // The reference to performClick fires the listener the adapter set on the container under
        // the key Chat.
        val onClick: () -> Unit = binding.container::performClick
        val elevation = SpecDefaults.elevation
        binding.rootView.setContent {
            SearchResultContent(
                meta = metaModel,
                elevation = elevation,
                onClick = onClick,
                message = text,
                onHyperLinkClick = onHyperLinkClick
            )
        }

        val layout = binding.contentLayout
        layout.setPadding(
            layout.paddingLeft,
            paddingTop,
            layout.paddingRight,
            paddingBottom
        )
    }

}
