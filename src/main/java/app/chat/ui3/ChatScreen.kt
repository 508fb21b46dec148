package app.chat.ui3

import androidx.compose.runtime.Composable
import app.navigation18.ActivityNavigationObserver

/**
 * The AI chat's home (HomeRoute of its graph): the in-house chat's screen (app.callbacks3.ChatScreen: its input, its
 * messages with the AI's answers, the pinned action) over this chat's view model, whose activity cards open their
 * sessions. The first commit's body for it, ChatScreenContent, is an R8 form over a message list that is not built.
 */
@Composable
fun ChatScreen(
    navigationObserver: ActivityNavigationObserver,
    viewModel: MonaLisaChatViewModel,
) {
    app.callbacks3.ChatScreen(navigationObserver, viewModel, viewModel::onCustomContentClick)
}
