/*
 * Shows the member-eligible screen inside a Scaffold that pads for the system bars and uses the
 * app's screen background colour. Inside the content it builds a modifier from the scaffold's
 * padding plus the action-bar padding, gets the Hilt view model, starts a NavigationStateObserver
 * that ties the view model to the lifecycle owner and the navigator, and then draws the screen
 * with onBack.
 */
package app.signup.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.screen.ThemeLocals.LocalAppColors
import app.navigation18.ActivityNavigationObserver
import app.ui.modifier.actionBarPadding
import ui.membereligible.MemberEligibleScreen
import ui.membereligible.MemberEligibleViewModel

/**
 * Member-eligible route (moved here from the OtherEligible branch of NavigationScreenContent and
 * the MEMBER_ELIGIBLE branch of PaddedScreenContent, whose other branches belong to other
 * screens). The navigator is connected to MemberEligibleViewModel.
 */
@Composable
fun MemberEligibleRouteContent(navigator: ActivityNavigationObserver, onBack: () -> Unit) {
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        backgroundColor = LocalAppColors.current.screenBackground,
    ) { paddingValues ->
        val padding = paddingValues
        val modifier = Modifier.fillMaxSize().padding(padding).actionBarPadding()
        // hiltViewModel returns the same instance from the current ViewModelStoreOwner on each
        // recomposition, so the effect keyed on it below is not restarted.
        val viewModel: MemberEligibleViewModel = hiltViewModel()

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on viewModel, the observer starts once per view model instance and is cancelled
        // when this content leaves composition. lifecycleOwner is captured at launch, and a later
        // change of owner does not restart it.
        LaunchedEffect(viewModel) {
            NavigationStateObserver(
                viewModel = viewModel,
                lifecycleOwner = lifecycleOwner,
                observer = navigator,
            ).observe()
        }

        MemberEligibleScreen.showContent(modifier, viewModel, onBack)
    }
}
