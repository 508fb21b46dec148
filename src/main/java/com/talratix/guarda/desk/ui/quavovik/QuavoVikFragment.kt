/*
 * Hosts the chat screen in a Hilt fragment backed by QuavoVikViewModel. Each onStart sets the view
 * model state to ChatUiState(true), then launches onStartCoroutine with false. observeState is
 * wired once the view has been created.
 */
package com.talratix.guarda.desk.ui.quavovik

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import quavovik.ChatUiState
import quavovik.QuavoVikViewModel
import quavovik.onStartCoroutine
import quavovik.HiltQuavoVikFragment
import kotlinx.coroutines.launch
import screens.ChatScreen

class QuavoVikFragment : HiltQuavoVikFragment() {

    private val viewModel: QuavoVikViewModel by viewModels()

    @Composable
    override fun Content() {
        ChatScreen(viewModel)
    }

    override fun onStart() {
        super.onStart()
        val uiState = viewModel.state
        uiState.value = ChatUiState(true)
        // Launching in viewModelScope lets the coroutine outlive onStop; it is cancelled only when
        // the view model is cleared.
        viewModel.viewModelScope.launch {
            onStartCoroutine(false, viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(viewModel)
    }
}
