package chatui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.chat.ChatViewModel
import app.navigation18.FragmentNavigationObserver

/**
 * The chat tab's content: registers [navigator] for [viewModel]'s directions (the way to the channel once Sendbird
 * is connected) and shows progress while the view model's state is loading.
 */
@Composable
fun ObserveNavigation(navigator: FragmentNavigationObserver, viewModel: ChatViewModel) {
    val owner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel, owner) {
        viewModel.direction.observe(owner, navigator)
    }
    if (viewModel.state.value.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
