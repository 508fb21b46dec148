package app.ui.hilt

import android.content.Context
import androidx.compose.runtime.Composable
import app.navigation.NavController
import app.navigation18.ActivityNavigationObserver
import app.referral.ui.ReferralNavHost
import com.talratix.guarda.mind.session.ui.SessionActivity

class SessionScreenContent(
    private val context: Context,
    private val navigator: NavController,
    private val sessionRepository: ActivityNavigationObserver,
    private val activity: SessionActivity,
) {

    @Composable
    operator fun invoke() {
        // Read once when composed; this may be null while the view model is still choosing the
        // route.
        val startRoute = activity.viewModel.state.value.startDestination
        // Both values come from the activity, not from the constructor's dependencies.
        val sourceHolder = activity.sourceHolder

        ReferralNavHost(
            context = context,
            navController = navigator,
            sessionRepository = sessionRepository,
            startDestination = startRoute,
            sourceHolder = sourceHolder,
        )
    }
}
