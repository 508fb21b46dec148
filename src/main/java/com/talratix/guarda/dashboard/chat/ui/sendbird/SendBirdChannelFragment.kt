package com.talratix.guarda.dashboard.chat.ui.sendbird

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import chat.BannerModel
import app.chat.HiltSendBirdChannelFragment
import app.chat.SendBirdChatViewModel
import com.talratix.guarda.R
import com.talratix.guarda.domain.chat.ChatService
import kotlinx.coroutines.launch

internal class SendBirdChannelFragment : HiltSendBirdChannelFragment(R.layout.fragment_send_bird_chat) {

    private val viewModel: SendBirdChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Owned by the fragment, not its view, so this observer survives view recreation and is
        // registered once per instance.
        viewModel.warningBanner.observe(this, bannerObserver())
    }

    override fun onResume() {
        super.onResume()
        // Recorded on every resume, including returns from background.
        viewModel.chatTabRecorder.record(ChatService.SENDBIRD, viewModel.userIdProvider.get())
        viewModel.scope.launch { viewModel.completePendingAction() }
        viewModel.warningBannerState.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view, BannerModel())
        // viewLifecycleOwner drops this observer when the view is destroyed, so recreated views
        // don't stack observers.
        viewModel.uiState.observe(viewLifecycleOwner, uiStateObserver())
    }
}
