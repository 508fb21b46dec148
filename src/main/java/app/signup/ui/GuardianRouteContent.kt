/*
 * Builds the guardian sign-up route from one GuardianViewModel obtained through Hilt. A navigation
 * observer is started for that view model. The guardian form is shown under a top bar with a back
 * button, inside a scaffold padded for the status and navigation bars. GuardianScreen is composed
 * after the scaffold with the same view model, so the form and it work on one shared state.
 */
package app.signup.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screens2.GuardianContent
import app.compose.screens2.GuardianScreen
import app.compose.screens2.GuardianViewModel
import app.navigation18.ActivityNavigationObserver
import app.topnav.TopNavigationScreen
import com.talratix.guarda.R
import ui.topnav.TopNavigationConfigs

/**
 * The guardian route's body (the Kotlin form of ViewModelScreenLambda): GuardianViewModel with its
 * navigation observed, the guardian form in a scaffold, and the underage sheet (GuardianScreen).
 */
@Composable
fun GuardianRouteContent(onBack: () -> Unit, navigator: ActivityNavigationObserver) {
    // Remembered here and handed to GuardianContent, so the form's scroll position is kept across
    // recompositions of this route.
    val lazyListState = rememberLazyListState()
    val viewModel = hiltViewModel<GuardianViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so the observer starts once per view model instance and is
    // cancelled when this route leaves composition.
    LaunchedEffect(viewModel) {
        NavigationEffectObserver(viewModel, lifecycleOwner, navigator).observe()
    }
    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        backgroundColor = LocalAppColors.current.background,
    ) { paddingValues ->
        TopNavigationScreen(
            modifier = Modifier.padding(paddingValues),
            topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
                title = stringResource(R.string.signup_guardian_title),
                onBackButtonClick = onBack,
            ),
        ) {
            GuardianContent(Modifier, viewModel, lazyListState)
        }
    }
    // Composed outside the Scaffold but with the same view model instance as the form.
    GuardianScreen(viewModel)
}
