/*
 * Builds the Sendbird channel module for SendBirdChannelFragment, passing the current banner
 * visibility and the view model's banner click, dismiss and permission callbacks.
 */
package app.chat

import android.content.Context
import android.os.Bundle
import chat.channel2.ChatChannelView
import com.sendbird.uikit.interfaces.providers.ChannelModuleProvider
import com.sendbird.uikit.modules.ChannelModule
import com.talratix.guarda.dashboard.chat.ui.sendbird.SendBirdChannelFragment

// The channel module job of the R8-merged class; its other callbacks are in
// SendBirdChatCallbacksOtherJobs.kt.
class SendBirdChatCallbacks(val target: Any?) : ChannelModuleProvider {

    override fun provide(context: Context, bundle: Bundle): ChannelModule {
        // target must be a SendBirdChannelFragment, or the cast throws.
        val sendBirdChannelFragment = target as SendBirdChannelFragment
        // Sampled once, when the module is built.
        val isWarningBannerVisible = sendBirdChannelFragment.viewModel.state.value.isWarningBannerVisible
        // ChatState2 takes the view model as receiver, so each permission result the view reports
        // updates the banner state.
        return ChatChannelView(
            context,
            isWarningBannerVisible,
            sendBirdChannelFragment.viewModel::onWarningBannerClick,
            sendBirdChannelFragment.viewModel::onWarningBannerDismissed,
            ChatState2(1, sendBirdChannelFragment.viewModel, SendBirdChatViewModel::class.java, "updatePermissionState", "updatePermissionState(Z)V", 0),
        )
    }
}
