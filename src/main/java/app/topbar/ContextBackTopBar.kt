package app.topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import app.navigation8.NavHostBuilderAction
import app.navigation8.SerializableObjectRoute
import navigation.AnimatedNavHostDefaults

/**
 * The schedule-pickup graph on [controller] (NavHostBuilderAction's kind 0): the calendar, reached by
 * the activity's link, then the address step. [contextDataProvider] is the screens' back action.
 */
@Composable
fun ContextBackTopBar(
    controller: NavHostController,
    navigationObserver: ActivityNavigationObserver,
    contextDataProvider: () -> Unit,
) {
    val context = LocalContext.current
    val builder = remember(context, navigationObserver, contextDataProvider) {
        NavHostBuilderAction(context, navigationObserver, contextDataProvider, 0)
    }
    AnimatedNavHostDefaults(navController = controller, route = SerializableObjectRoute) { builder(this) }
}
