/*
 * Shows the chat screen in Compose. Content passes the navigation observer and view model to
 * ObserveNavigation, onViewCreated starts state observation, and each onStart resets the state and
 * runs the view model's start step.
 */
package com.talratix.guarda.dashboard.chat.ui.sendbird

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.chat.ChatUiState
import app.chat.ChatViewModel
import app.chat.HiltChatFragment
import chatui.ObserveNavigation
import kotlinx.coroutines.launch
import app.navigation18.toFragmentObserver

internal class ChatFragment : HiltChatFragment() {

    private val viewModel: ChatViewModel by viewModels()
    private val navigationObserver = toFragmentObserver()

    @Composable
    override fun Content() {
        ObserveNavigation(navigationObserver, viewModel)
    }

    override fun onStart() {
        super.onStart()
        // State is reset to ChatUiState(true) on every start, before the start coroutine is
        // launched.
        viewModel.state.value = ChatUiState(true)
        // Launched in viewModelScope, so the job is not tied to the fragment's lifecycle and is
        // cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.onStart(false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }
}
