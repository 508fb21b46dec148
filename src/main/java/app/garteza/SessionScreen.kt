/*
 * Drives a computer-vision session screen from a view model. `SessionContent` collects each of the
 * controller's flows into Compose state and hands the values, together with the UI state, to
 * `SessionScreen`; user callbacks become `GarteZaAction` values. `IntermediateCameraScreen` gets
 * the view model, registers it with the host while it stays in composition, and maps lifecycle
 * events and system back to actions. It then shows either a loading screen or an animated panel
 * that wraps `SessionContent`.
 */
package app.garteza

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.content.LoadingScreen
import app.cv.replay.CVSessionController
import app.navigation18.ActivityNavigationObserver
import app.sessionpanel.AnimatedSessionPanel
import app.ui.components4.OnLifecycleEvents
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals
import app.garteza.SessionScreen
import kotlin.reflect.KFunction1

/**
 * Composable wrapper for CV sessions.
 */
@Composable
fun SessionContent(
    controller: CVSessionController,
    state: GarteZaUiState,
    onAction: KFunction1<GarteZaAction, Unit>
) {
    // Collect state from controller
    val sessionSessionState by controller.sessionState.collectAsStateWithLifecycle()
    // Every flow is collected with lifecycle awareness, so collection pauses while the lifecycle
    // is below its active state.
    val videoUrl by controller.videoUrl.collectAsStateWithLifecycle()
    val isRest by controller.isRest.collectAsStateWithLifecycle()
    val repDone by controller.repDone.collectAsStateWithLifecycle()
    val targetReps by controller.targetReps.collectAsStateWithLifecycle()
    val lastIndex by controller.lastIndex.collectAsStateWithLifecycle()
    // These two come from the controller's `playbackState`, not from the controller directly.
    val elapsedSeconds by controller.playbackState.elapsedFlow.collectAsStateWithLifecycle()
    val durationMillis by controller.playbackState.durationFlow.collectAsStateWithLifecycle()
    val isPlaying by controller.isPlaying.collectAsStateWithLifecycle()
    val errorMessage by controller.errorMessage.collectAsStateWithLifecycle()
    val instruction by controller.instruction.collectAsStateWithLifecycle()

    // `onSeek` is empty, so seeking does nothing. `onSwitch` and `onRoute` forward the action they
    // receive (`onRoute` ignores its second argument), while `onFinish` always sends
    // `LeaveSession`.
    SessionScreen(
        // Video state
        videoUrl = videoUrl,
        sessionState = sessionSessionState,
        instruction = instruction,
        repDone = repDone,
        targetReps = targetReps,
        elapsedSeconds = elapsedSeconds,
        durationMillis = durationMillis,
        isPlaying = isPlaying,
        isRest = isRest,
        lastIndex = lastIndex,

        // Actions
        onSeek = {},
        onPause = {
            onAction(GarteZaAction.Pause)
        },

        // CV state
        state = state,
        skeletonData = state.skeletonData,
        visualizationModel = state.activeVisualizationModel,
        trackingState = state.trackingState,
        highlightedLandmarks = state.highlightedLandmarks,

        // Error
        warning = errorMessage,

        // Actions passed through
        onSwitch = { action ->
            onAction(action)
        },
        onRoute = { action, _ ->
            onAction(action)
        },
        onFinish = {
            onAction(GarteZaAction.LeaveSession)
        }
    )
}

/**
 * Only the default argument observes `direction`. A view model passed in by the caller gets no
 * navigation observer from this screen.
 */
@Composable
fun IntermediateCameraScreen(
    navObserver: ActivityNavigationObserver,
    setIntermediateCameraContent: (Any?) -> Unit,
    // Navigation directions are only observed for a view model created here
    viewModel: GarteZaViewModel = hiltViewModel<GarteZaViewModel>().also { createdViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model instance, so `navObserver` is attached once per instance rather
        // than on every recomposition.
        LaunchedEffect(createdViewModel) { createdViewModel.direction.observe(lifecycleOwner, navObserver) }
    }
) {
    val state = viewModel.state.value
    // Bound references to the same function on the same receiver compare equal, so the `remember`
    // blocks keyed on `onAction` keep their lambdas until the view model changes.
    val onAction: KFunction1<GarteZaAction, Unit> = viewModel::onAction
    // Runs once on entering composition and hands the view model to the host. It passes null on
    // leaving, so the host does not keep the view model after the screen is gone.
    DisposableEffect(Unit) {
        setIntermediateCameraContent(viewModel)
        onDispose { setIntermediateCameraContent(null) }
    }
    val onBattery: () -> Unit = remember(onAction) {
        {
            onAction(GarteZaAction.StartExecutionWithSkeletonRetry)
        }
    }
    val onCameraShared: () -> Unit = remember(onAction) {
        {
            onAction(GarteZaAction.OnSkipVideo)
        }
    }

    val onSkip: () -> Unit = remember(onAction) {
        {
            onAction(GarteZaAction.LeaveSession)
        }
    }

    val onClose: () -> Unit = remember(onAction) {
        {
            onAction(GarteZaAction.CloseSession)
        }
    }

    // `onBack` retries execution with the skeleton, `onChat` skips the video, `onShare` leaves the
    // session and `onClose` closes it.
    OnLifecycleEvents(
        onBack = onBattery,
        onChat = onCameraShared,
        onShare = onSkip,
        onClose = onClose
    )

    val onBackPressed: () -> Unit = remember(onAction) {
        {
            onAction(GarteZaAction.LeaveSession)
        }
    }
    // System back leaves the session, the same action as the `onShare` event.
    BackHandler(onBack = onBackPressed)

    SystemBarsEffect()

    // The background colour comes from the theme palette provided through composition locals.
    Scaffold(
        containerColor = ThemeLocals.paletteLocal.current.background
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While loading, neither the panel nor `SessionContent` is composed, so none of the
            // controller's flows are collected.
            if (state.isLoading) {
                LoadingScreen()
            } else {
                // These lambdas are remembered inside the else branch. They are created when
                // loading ends and dropped again if loading returns.
                val onRoute: () -> Unit = remember(onAction) {
                    {
                        onAction(GarteZaAction.ConfirmOnPause)
                    }
                }
                val onSwitch: () -> Unit = remember(onAction) {
                    {
                        onAction(GarteZaAction.LeaveSession)
                    }
                }
                val onFinish: (GarteZaAction) -> Unit = remember(onAction) {
                    { action ->
                        onAction(action)
                    }
                }
                val onTabChange: () -> Unit = remember(onAction) {
                    {
                        onAction(GarteZaAction.OnSkipVideo)
                    }
                }
                // `showPause` comes from the UI state. Confirming the pause sends
                // `ConfirmOnPause`, switching leaves, `onFinish` forwards any action, and a tab
                // change skips the video.
                AnimatedSessionPanel(
                    showPause = state.showPause,
                    onRoute = onRoute,
                    onSwitch = onSwitch,
                    onFinish = onFinish,
                    onTabChange = onTabChange
                ) {
                    // The same `onAction` goes down, so actions from inside the session reach this
                    // view model too.
                    SessionContent(viewModel.controller, state, onAction)
                }
            }
        }

    }
}
