package app.navigation.routes3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver
import app.ui8.HealthConnectSetupScreen
import app.ui8.HealthConnectSetupViewModel
import com.talratix.guarda.domain.member.MemberUnitType

/**
 * The Health Connect setup's destination (WearableActivity's SetupHealthConnectRoute): its screen in the colours of
 * [memberUnitType], read once as the graph is built, its directions handed to [navigationHandler].
 */
fun MemberUnitRouteLambda(
    memberUnitType: MemberUnitType,
    navigationHandler: ActivityNavigationObserver,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<HealthConnectSetupViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        viewModel.direction.observe(lifecycleOwner, navigationHandler)
    }
    HealthConnectSetupScreen(memberUnitType, viewModel)
}
