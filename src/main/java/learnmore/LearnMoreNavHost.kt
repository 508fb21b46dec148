package learnmore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation18.ActivityNavigationObserver

/**
 * The learn more screen's nav host: one destination, LearnMoreRoute, opened by the activity's
 * link (its arguments read from the link) and closed by [onClose].
 */
@Composable
fun LearnMoreNavHost(
    navController: NavHostController,
    resultBroker: ActivityNavigationObserver,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    NavHost(
        navController = navController,
        startDestination = LearnMoreRoute(),
        builder = remember(context) { LearnMoreNavHostContent(context, resultBroker, onClose) },
    )
}
