/*
 * Builds the Sendbird channel module's view from a custom layout. The module's own view is nested
 * inside one container. A Compose input area renders ChatInput with the enabled flag, both
 * handlers and headerHandler from the constructor.
 */
package chat.channel2

import com.talratix.guarda.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import app.chat.ChatState2
import com.sendbird.uikit.modules.ChannelModule

class ChatChannelView(
    context: Context,
    private val isEnabled: Boolean,
    private val listener: () -> Unit,
    private val inputHandler: () -> Unit,
    private val headerHandler: ChatState2,
) : ChannelModule(context) {

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        bundle: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.view_sendbird_chat, null, false)

        // Both child views must exist in R.layout.view_sendbird_chat; if either is missing, a
        // NullPointerException is thrown naming the resource.
        val containerView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fragment)}")
        val customInputArea = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeInputArea)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.composeInputArea)}")
        // The layout root is cast to FrameLayout, so if it is any other view type, a
        // ClassCastException is thrown.
        val root = view as FrameLayout

        // The view built by ChannelModule goes into the container, so the default channel UI
        // appears inside the custom layout.
        containerView.addView(super.onCreateView(context, inflater, bundle))

        customInputArea.setContent {
            ChatInput(
                isEnabled,
                listener,
                inputHandler,
                headerHandler
            )
        }

        return root
    }
}
