package cameracontent

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.garteza.ExecutionEvent
import app.garteza.GarteZaViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.session.SessionScreen
import com.talratix.guarda.cv.session.logic.controllers.SessionState

/** The camera graph's start ([cameraroutes.CameraRoute]): the session loads while a spinner shows. */
@Composable
fun CameraRouteContent(observer: ActivityNavigationObserver, setIntermediateCameraContent: (Any?) -> Unit) {
    val viewModel = hiltViewModel<CameraRouteViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, observer) }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/**
 * The session screen ([cameraroutes.CameraSubRoute]) over the GarteZa view model: a spinner while the
 * session's exercises load, then the tree's session screen (SessionOverlayKt) under the session's
 * buttons, each sending its ExecutionEvent. Back leaves the session.
 */
@Composable
fun CameraSubRouteContent(observer: ActivityNavigationObserver, setIntermediateCameraContent: (Any?) -> Unit) {
    val viewModel = hiltViewModel<GarteZaViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, observer) }
    val onAction: (ExecutionEvent) -> Unit = viewModel::onAction
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { onAction(ExecutionEvent.OnPause) }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { onAction(ExecutionEvent.OnStop) }
    BackHandler { onAction(ExecutionEvent.LeaveSession) }
    val state = viewModel.state.value
    if (state.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    // Once the exercises are there the session resumes on screen, and again each time the screen
    // comes back from the background (OnStop dropped the session's event job, OnScreenStarted
    // subscribes it again); each exercise is tracked as it comes.
    LaunchedEffect(Unit) {
        onAction(ExecutionEvent.OnResume)
        onAction(ExecutionEvent.OnScreenStarted)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (viewModel.wasPausedInBackground) {
            onAction(ExecutionEvent.OnResume)
            onAction(ExecutionEvent.OnScreenStarted)
        }
    }
    val controller = viewModel.sessionState
    val index by controller.currentExerciseIndex.collectAsState()
    val repetitions by controller.repetitionCount.collectAsState()
    val target by controller.targetRepetitions.collectAsState()
    val timer by controller.timerSeconds.collectAsState()
    val count by controller.exerciseCount.collectAsState()
    val exercise = viewModel.cvExercises?.getOrNull(index)?.exerciseMappings
    val label = exercise?.labelPatient ?: exercise?.name ?: ""
    // Each exercise is tracked once it shows (the screen's start effects call this; only the first
    // call of an exercise sends the event).
    val startTracking = remember(index) {
        var started = false
        { if (!started) { started = true; onAction(ExecutionEvent.StartTracking) } }
    }
    SessionScreen(
        isSkipVisible = state.showPause,
        onSkipClick = { onAction(ExecutionEvent.Skip) },
        onLeaveSessionClick = { onAction(ExecutionEvent.LeaveSession) },
        onRestartSessionClick = { onAction(ExecutionEvent.Restart(it)) },
        onReplayDemoClick = { onAction(ExecutionEvent.ReplayDemo) },
    ) {
        // The tree's session screen: the progress bar over the session's exercises, the scrim, the
        // demo's exercise card, the execution bar (the hold timer's number) and the corrective demo's
        // repetitions; a tap pauses.
        com.talratix.guarda.cv.session.ui.components.SessionScreen(
            exerciseName = exercise?.name, sessionState = state.sessionState, name = label,
            progressRange = target, exerciseNumber = repetitions,
            sessionProgress = index.toLong(), maxSessionProgress = count.toLong(),
            showWebcam = true, isContinuous = false, executionTarget = timer,
            onEnded = { onAction(ExecutionEvent.OnDemoClosed(it)) }, startTrackingExercise = startTracking,
            uiState = state, skeletonData = state.skeletonData, demoVideoUri = state.activeVisualizationModel,
            feedbackText = state.trackingState, isFeedbackMessage = state.highlightedLandmarks,
            liveRepCount = "$repetitions / $target", onRepValue = { onAction(ExecutionEvent.EndCorrectiveDemo) },
            content = null, onExerciseStart = { onAction(ExecutionEvent.OnTapScreen) },
        )
        // While the exercise runs, the tree draws its repetitions on the Rive arrows (left out) and
        // shows its name only on the demo's card: the exercise and its repetitions are written here.
        if (state.sessionState == SessionState.EXERCISE_EXECUTION) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(label)
                Text("$repetitions / $target")
            }
        }
    }
}
