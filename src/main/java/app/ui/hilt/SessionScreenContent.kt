package app.ui.hilt

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation18.ActivityNavigationObserver
import app.testimonial.form.sessionNavGraph
import com.talratix.guarda.mind.session.ui.SessionActivity

class SessionScreenContent(
    private val context: Context,
    private val navigator: NavHostController,
    private val sessionRepository: ActivityNavigationObserver,
    private val activity: SessionActivity,
) {

    @Composable
    operator fun invoke() {
        // Read once when composed; this may be null while the view model is still choosing the
        // route, and the graph is built once it is chosen.
        val startRoute = activity.viewModel.state.value.startDestination ?: return

        NavHost(navController = navigator, startDestination = startRoute) {
            sessionNavGraph(sessionRepository, context)
        }
    }
}
