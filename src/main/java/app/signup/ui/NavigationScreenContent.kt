/*
 * Maps each route variant to its composed screen. invoke branches on the subtype, gets that
 * route's view model from Hilt, and starts forwarding the view model's navigation directions to
 * the held navigator inside a LaunchedEffect keyed on the view model. Login wraps
 * PaddedScreenContent in a Scaffold with system-bar padding and the theme background. WelsaRo also
 * feeds session events into its view model, consumes each pending effect once it appears in state,
 * and composes the Loki overlay from the same state snapshot as the screen.
 */
package app.signup.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import common.CollectEvents
import events.SessionEvents
import handler.rememberEventHandler
import handlerconfig.EventHandlerConfig
import authentication.LoginOnDTAuthenticationViewModel
import app.compose.LokiOverlay
import app.navigation18.ActivityNavigationObserver
import welsaro.WelsaRoScreen
import welsaro.WelsaRoViewModel
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Route bodies registered in the navigation graph. Each subclass holds the values
 * its route captures when it is composed.
 */
sealed class NavigationScreenContent {

    // The member-eligible route (OtherEligible) stands as MemberEligibleRouteContent
    // (MemberEligibleContent.kt).

    class Login(
        val navigator: ActivityNavigationObserver,
        val onBack: () -> Unit,
    ) : NavigationScreenContent()

    /**
     * sessionEvents serves twice in invoke: its events stream is collected, and the object itself
     * is passed back into handleEvent with each event.
     */
    class WelsaRo(
        val navigator: ActivityNavigationObserver,
        val sessionEvents: SessionEvents,
    ) : NavigationScreenContent()

    /**
     * The when covers both subclasses, so a new subclass needs its own branch here before its
     * route shows anything.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (this) {
            is Login -> {
                val viewModel: LoginOnDTAuthenticationViewModel = hiltViewModel()
                val lifecycleOwner = LocalLifecycleOwner.current
                val navigator = this.navigator
                // Keyed on the view model, so the subscription is made once per view model
                // instance, not on every recomposition of this route.
                LaunchedEffect(viewModel) {
                    NavigationEffectObserver(
                        viewModel = viewModel,
                        lifecycleOwner = lifecycleOwner,
                        observer = navigator,
                    ).observe()
                }
                // The Scaffold's paddingValues are handed straight to PaddedScreenContent's
                // invoke, which applies them to its screen container.
                Scaffold(
                    modifier = Modifier.systemBarsPadding(),
                    backgroundColor = LocalAppColors.current.screenBackground,
                ) { paddingValues ->
                    PaddedScreenContent(onBack = this.onBack, viewModel = viewModel)(paddingValues)
                }
            }

            is WelsaRo -> {
                val viewModel: WelsaRoViewModel = hiltViewModel()
                val lifecycleOwner = LocalLifecycleOwner.current
                val navigator = this.navigator
                LaunchedEffect(viewModel) {
                    NavigationEffectObserver(
                        viewModel = viewModel,
                        lifecycleOwner = lifecycleOwner,
                        observer = navigator,
                    ).observe()
                }
                // The handler is remembered with the default config so the same instance reaches
                // handleEvent for every collected event.
                val eventHandler = rememberEventHandler(EventHandlerConfig.Default)
                val uiState = viewModel.state.value
                val sessionEvents = this.sessionEvents
                val events = sessionEvents.events
                // Each session event goes to handleEvent together with the remembered handler and
                // the same sessionEvents object.
                CollectEvents(events) { event ->
                    viewModel.handleEvent(event, eventHandler, sessionEvents)
                }
                // Runs again whenever a new pending effect is published
                if (uiState.pendingEffect != null) {
                    // Composed only while an effect is pending, so it leaves composition when
                    // pendingEffect becomes null, and a later effect starts a fresh launch.
                    LaunchedEffect(uiState.pendingEffect) {
                        viewModel.consumePendingEffect()
                    }
                }
                WelsaRoScreen(
                    uiState = uiState,
                    isInNavigation = true,
                    onWelsaRoButtonClick = viewModel::onWelsaRoButtonClick,
                    onNewLevelReached = viewModel::initLokiWhenNewLevelReached,
                )
                val lokiState = uiState.lokiState
                // The overlay uses lokiState from the same uiState read as the screen above; its
                // first argument is null, audio playback goes to playLokiAudio and dismissal to
                // onLokiDismissed.
                LokiOverlay(
                    null,
                    lokiState,
                    viewModel::playLokiAudio,
                    { viewModel.onLokiDismissed() },
                )
            }
        }
    }
}
