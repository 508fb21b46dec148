/*
 * Hosts the SendBird channel screen from a layout. onCreate observes the warning banner for the
 * fragment's lifetime, and onViewCreated applies window-inset handling and observes the channel
 * URL with the view lifecycle. Each onResume reports the chat screen opening with the current
 * notification setting, completes any pending action and sets the banner state to true.
 */
package com.talratix.guarda.dashboard.chat.ui.sendbird

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.chat.ChatFragmentHelper
import app.chat.ChatState2
import app.chat.HiltSendBirdChannelFragment
import app.chat.SendBirdChatViewModel
import app.workout.feedback.MultiAction1
import com.talratix.guarda.R
import com.talratix.guarda.domain.chat.ChatService
import kotlinx.coroutines.launch

internal class SendBirdChannelFragment : HiltSendBirdChannelFragment(R.layout.fragment_send_bird_chat) {

    val viewModel: SendBirdChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the owner, so this observer is registered once per fragment
        // instance and outlives view recreation.
        viewModel.warningBanner.observe(this, bannerObserver())
    }

    override fun onResume() {
        super.onResume()
        // notificationsEnabled() is read anew on each resume, so the reported value matches the
        // setting at that moment.
        viewModel.chatEvents.openChatScreen(ChatService.SENDBIRD, viewModel.notificationPermissions.notificationsEnabled())
        viewModel.scope.launch { viewModel.completePendingAction() }
        viewModel.warningBannerState.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view, ChatFragmentHelper())
        // viewLifecycleOwner removes this observer when the view is destroyed, so a recreated view
        // does not stack duplicate observers.
        viewModel.channelUrl.observe(viewLifecycleOwner, uiStateObserver())
    }

    /** Adds the channel's screen for the stored channel URL (once). */
    private fun uiStateObserver() = Observer<String> { channelUrl -> MultiAction1(this, 1).invoke(channelUrl) }

    /** On each resume: whether the notifications warning shows, from whether notifications are on now. */
    private fun bannerObserver() = Observer<Boolean> {
        // The observed Boolean is ignored; the current notificationsEnabled() value is read again
        // and passed on instead.
        ChatState2(1, viewModel, SendBirdChatViewModel::class.java, "updatePermissionState", "updatePermissionState(Z)V", 0)
            .invoke(viewModel.notificationPermissions.notificationsEnabled())
    }
}
