package navigation2

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.chat.ui3.ChatScreen
import app.chat.ui3.MonaLisaChatViewModel
import app.navigation18.ActivityNavigationObserver

/**
 * The AI chat's graph (ScreenNavigation): its home, the chat, whose directions go to [activityObserver].
 */
class NavHostBuilder(
    private val activityObserver: ActivityNavigationObserver,
    private val viewModel: MonaLisaChatViewModel,
    context: Context,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<HomeRoute> { ChatScreen(activityObserver, viewModel) }
    }
}
