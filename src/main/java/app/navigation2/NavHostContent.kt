/*
 * Builds the navigation graph by mapping each route class to its screen composable. The observer
 * and tracker given at construction are shared by all of these destinations. The current game
 * route is drawn from the GameViewModel state: the current screen and the overlay screen are drawn
 * in one Box, and the Loki overlay is composed after them. Connection changes from the tracker are
 * handed to ConnectionStateHandler2. Navigation and tracker destinations are added last by helper
 * functions.
 */
package app.navigation2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.bluetooth.BluetoothPermissions
import app.compose.effects.CollectEffect
import app.destinations.addNavigationDestination
import app.destinations.addTrackerDestination
import game.common.stories.PhoenixStoriesScreen
import app.game.exerciseresults.ExerciseResultsScreen
import app.game.model.ExerciseDestination
import app.game.viewmodel.ExerciseIntroScreen
import game.viewmodel.NorvoNiaScreen
import game.viewmodel.GameScreen
import app.game.viewmodel.GameViewModel
import app.compose.LokiOverlay
import app.loki.ui2.orFalse
import bloom.navigation.model.SessionCompleteData
import app.navargs.SessionNavArgs
import app.navigation17.CurrentGameRoute
import app.navigation17.GameCompleteRoute
import app.navigation17.GameExitRoute
import app.navigation17.GamePausedRoute
import app.navigation17.GameRewardRoute
import app.navigation17.PodSlippingTipsRoute
import app.navigation17.SessionResultsRoute
import app.navigation18.ActivityNavigationObserver
import app.permissions.rememberPermissionsState
import galvolix.GalvoLixViewModel
import app.sensor.SessionTimeTracker
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.zLayer
import app.util.orZero

class NavHostContent(
    private val host: ActivityNavigationObserver?,
    private val sensorConnectionState: SessionTimeTracker
) : (NavGraphBuilder) -> Unit {

    override fun invoke(scope: NavGraphBuilder) {
        scope.composable(GamePausedRoute::class) {
            PauseScreen(host, sensorConnectionState)
        }
        scope.composable(GameExitRoute::class) {
            ExitScreen(host)
        }
        // The Hilt view model belongs to this destination. Its navigation is observed once for
        // each view model instance, because LaunchedEffect is keyed by it.
        scope.composable(CurrentGameRoute::class) {
            val viewModel: GameViewModel = hiltViewModel()
            val lifecycleOwner = LocalLifecycleOwner.current
            LaunchedEffect(viewModel) {
                viewModel.observeNavigation(lifecycleOwner, host)
            }
            val uiState = viewModel.state.value
            val permissionsState = rememberPermissionsState(BluetoothPermissions.permissions)
            // The handler is remembered, so the same instance collects the tracker's connection
            // states until the view model, permissions state or tracker changes.
            CollectEffect(
                sensorConnectionState.connectionState,
                remember(viewModel, permissionsState, sensorConnectionState) {
                    ConnectionStateHandler2(viewModel, permissionsState, sensorConnectionState)
                }
            )
            // The themed background is painted only when the game is loaded and its state asks for
            // one. Otherwise the Box just fills the screen.
            val screenModifier = if (uiState.showGameBackground && uiState.isGameLoaded) {
                Modifier.fillMaxSize().background(LocalAppColors.current.gameBackground, RectangleShape)
            } else {
                Modifier.fillMaxSize()
            }
            Box(modifier = screenModifier) {
                val currentState = viewModel.state.value
                // The main screen is drawn first, the overlay screen on top of it
                listOf(currentState.currentScreen, currentState.overlayScreen).forEach { destination ->
                    when (destination) {
                        is ExerciseDestination.ExerciseIntro -> {
                            ExerciseIntroScreen(Modifier.zLayer(2.0F), viewModel)
                        }
                        is ExerciseDestination.Tutorial -> {
                            NorvoNiaScreen(
                                host,
                                destination.exerciseCode,
                                destination.tutorialType,
                                { viewModel.onTutorialFinished() }
                            )
                        }
                        is ExerciseDestination.ExerciseSequence -> {
                            GameScreen(viewModel, permissionsState.allPermissionsGranted)
                        }
                        is ExerciseDestination.ExerciseResults -> {
                            val score = viewModel.exerciseScore()
                            val targetScore = viewModel.currentExerciseConfigs()?.targetScore
                            // With no target score the goal is null and counts as not reached. In
                            // repetition mode, 5 repetitions against a target of 4 reach it, and
                            // so does a count equal to the session's targetRepetitions. Otherwise
                            // a score above the target, or a score of exactly 100, reaches it.
                            val isGoalReached: Boolean? = if (targetScore != null) {
                                if (viewModel.state.value.isRepetitionMode) {
                                    val repetitions = viewModel.state.value.repetitionCounter?.count.orZero()
                                    repetitions > targetScore ||
                                        viewModel.sessionConfigs?.targetRepetitions == repetitions
                                } else {
                                    viewModel.exerciseScore() > targetScore || viewModel.exerciseScore() == 100
                                }
                            } else {
                                null
                            }
                            ExerciseResultsScreen(
                                null,
                                currentState,
                                score,
                                isGoalReached.orFalse(),
                                viewModel::onNextExerciseButtonPressed,
                                viewModel::initLokiEndOfExercise
                            )
                        }
                        is ExerciseDestination.GalvoLix -> {
                            // An empty back handler takes the back press while the stories screen
                            // is shown, so nothing happens.
                            BackHandler {}
                            val storiesModifier = Modifier.zLayer(2.0F)
                                .background(LocalAppColors.current.storiesBackground, RectangleShape)
                            // The stories get their own view model, whose navigation is observed
                            // in the same way as the game's.
                            val storiesViewModel: GalvoLixViewModel = hiltViewModel()
                            val storiesLifecycleOwner = LocalLifecycleOwner.current
                            LaunchedEffect(storiesViewModel) {
                                storiesViewModel.observeNavigation(storiesLifecycleOwner, host)
                            }
                            PhoenixStoriesScreen(storiesModifier, storiesViewModel, viewModel::onGalvoLixFinish)
                        }
                        else -> {}
                    }
                }
                // Composed last in the Box, after both destination screens. It gets the state's
                // Loki overlay data and callbacks for audio and for closing.
                LokiOverlay(
                    null,
                    uiState.lokiOverlayState,
                    viewModel::playLokiAudio,
                    { viewModel.onLokiOverlayClosed() }
                )
            }
        }
        scope.composable(GameRewardRoute::class) {
            RewardScreen(host)
        }
        // The session argument types are shared by the results route and the pod tips route. The
        // results route also adds the SessionCompleteData types, so its typed fields can be
        // decoded.
        val navArgsTypeMap = SessionNavArgs.typeMap
        scope.composable(SessionResultsRoute::class, typeMap = SessionCompleteData.typeMap + navArgsTypeMap) {
            SessionResultsScreen(host)
        }
        scope.composable(GameCompleteRoute::class) {
            CompleteScreen(host)
        }
        scope.composable(PodSlippingTipsRoute::class, typeMap = navArgsTypeMap) {
            PodSlippingTipsScreen(host)
        }
        // The helper functions add further destinations to the same builder with the same
        // observer.
        addNavigationDestination(scope, host)
        addTrackerDestination(scope, host)
    }
}
