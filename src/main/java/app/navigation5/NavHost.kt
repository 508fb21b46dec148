package app.navigation5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.compose.screen.ThemeLocals.LocalColors
import app.member.ui.BririRoDisclaimerScreen
import app.navigation18.ActivityNavigationObserver
import app.topnav.TopNavigationScreen
import rotate.phone.RotatePhoneScreen
import rotate.phone.RotatePhoneViewModel
import ui.topnav.TopNavigationConfigs

/**
 * The session intro's graph (BririRoIntroActivity), from [startDestination]: the steps SessionNavHost registers, their
 * directions handed to [navigationObserver]; [onBackAction] leaves the intro.
 */
@Composable
fun NavHost(
    navController: NavHostController,
    navigationObserver: ActivityNavigationObserver,
    startDestination: Destination,
    hasProvidedReason: Boolean,
    sessionId: Int?,
    sessionNumber: Int?,
    sessionGroup: String?,
    sessionType: String,
    onBackAction: () -> Unit,
) {
    androidx.navigation.compose.NavHost(
        navController = navController,
        startDestination = startDestination.route,
        builder = SessionNavHost(navController, onBackAction, hasProvidedReason, navigationObserver, sessionId,
            sessionNumber, sessionGroup, sessionType),
    )
}

/**
 * The disclaimer step: the therapist, what a session without the camera does and doesn't, and its Got it, which goes
 * on to the rotate-phone step when the member has given her reason, else to the reasons, leaving the disclaimer.
 */
@Composable
internal fun DisclaimerDestination(onBackAction: () -> Unit, hasProvidedReason: Boolean, navController: NavHostController) {
    TopNavigationScreen(
        modifier = Modifier.fillMaxSize().background(LocalColors.current.background),
        topNavigationConfig = TopNavigationConfigs.Factory.createDefault(onBackButtonClick = onBackAction),
    ) {
        BririRoDisclaimerScreen(scrollState = rememberScrollState(), onGotItButtonClick = {
            val next = if (hasProvidedReason) Destination.BririRoRotatePhoneDestination.instance
            else Destination.BririRoMotivationDestination.instance
            // As NavigationStateLambda's kind 0 (R8-merged with other jobs, left out) builds the options: the
            // disclaimer leaves the back stack.
            navController.navigate(next.route) {
                popUpTo(Destination.BririRoDisclaimerDestination.instance.route) { inclusive = true }
            }
        })
    }
}

/** The rotate-phone step over its view model, whose directions go to [observer]. */
@Composable
internal fun RotatePhoneDestination(onBackAction: () -> Unit, observer: ActivityNavigationObserver) {
    Box(modifier = Modifier.fillMaxSize().background(LocalColors.current.background)) {
        val viewModel = hiltViewModel<RotatePhoneViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, observer) }
        RotatePhoneScreen(Modifier, viewModel, onBackAction)
    }
}
