/*
 * Shows the chat screen in a fragment. Content draws ChatScreen with the view model and a compose
 * host. onViewCreated starts observing state, then observes message sync in a coroutine tied to
 * the view's lifecycle. The host context is kept as listener only between attach and detach.
 */
package com.talratix.guarda.dashboard.chat.ui.swordchat

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks3.ChatScreen
import app.callbacks3.ChatViewModel
import app.callbacks3.HiltChatFragment
import app.callbacks3.observeMessagesSyncCoroutine
import app.callbacks3.SyncCallback
import app.navigation18.toFragmentObserver
import kotlinx.coroutines.launch

class SwordChatFragment : HiltChatFragment() {
    internal val viewModel: ChatViewModel by viewModels()
    private val composeHost = toFragmentObserver()

    var listener: SyncCallback? = null

    @Composable
    override fun Content() {
        ChatScreen(composeHost, viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null when the context does not implement SyncCallback, and
        // it does not throw.
        listener = context as? SyncCallback
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
        // The view lifecycle scope cancels this coroutine when the view is destroyed, even if the
        // fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            observeMessagesSyncCoroutine()
        }
    }
}
