/*
 * Shows a loading screen while the chat view model reports loading, and otherwise the chat screen.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.content.LoadingScreen
import kotlinx.coroutines.launch
import quavovik.QuavoVikViewModel
import quavovik.ui.QuavoVikScreen

@Composable
fun ChatScreen(chatViewModel: QuavoVikViewModel) {
    // The retry handler runs the suspend reconnect in viewModelScope, so it belongs to the view
    // model and not to this composition.
    if (chatViewModel.state.value.isLoading) LoadingScreen()
    else QuavoVikScreen(null) { chatViewModel.viewModelScope.launch { chatViewModel.retrySendbirdConnection() } }
}
