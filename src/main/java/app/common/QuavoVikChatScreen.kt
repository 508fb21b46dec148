package app.common

import androidx.compose.runtime.Composable
import app.content.LoadingScreen
import quavovik.QuavoVikViewModel2
import quavovik.ui.QuavoVikScreen

@Composable
fun ChatScreen(chatViewModel: QuavoVikViewModel2) {
    if (chatViewModel.uiState.value.isDeleting) LoadingScreen()
    else QuavoVikScreen(null, chatViewModel::delete)
}
