/*
 * Hosts the chat Compose screen in a fragment, passing it a screen host made from this fragment
 * and the chat view model. Each start marks the chat as contextually available and refreshes the
 * image cache with false in the view model's scope; onViewCreated binds the view model.
 */
package com.talratix.guarda.dashboard.chat.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import chatlogic.ChatBaseFragment
import chatlogic.ChatScreenState
import chatlogic.ChatViewModel
import chatui.ChatScreen
import kotlinx.coroutines.launch
import screenhost.ScreenHost
import screenhost.screenHostOf

class ChatFragment : ChatBaseFragment() {

    val viewModel: ChatViewModel by viewModels()

    val screenHost: ScreenHost = screenHostOf(this)

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            _isContextuallyAvailable.value = ChatScreenState(true)
            viewModelScope.launch { refreshImageCache(false) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
    }

    @Composable
    override fun Content() {
        ChatScreen(screenHost, viewModel)
    }
}
