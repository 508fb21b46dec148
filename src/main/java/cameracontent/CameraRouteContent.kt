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
 * session's exercises load, then the exercise with its repetitions and the session's buttons, each
 * sending its ExecutionEvent. Back leaves the session.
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
    // Once the exercises are there the session resumes on screen, and each exercise is tracked as it
    // comes.
    LaunchedEffect(Unit) {
        onAction(ExecutionEvent.OnResume)
        onAction(ExecutionEvent.OnScreenStarted)
    }
    val controller = viewModel.sessionState
    val index by controller.currentExerciseIndex.collectAsState()
    val repetitions by controller.repetitionCount.collectAsState()
    val target by controller.targetRepetitions.collectAsState()
    LaunchedEffect(index) { onAction(ExecutionEvent.StartTracking) }
    val exercise = viewModel.cvExercises?.getOrNull(index)?.exerciseMappings
    SessionScreen(
        isSkipVisible = state.showPause,
        onSkipClick = { onAction(ExecutionEvent.Skip) },
        onLeaveSessionClick = { onAction(ExecutionEvent.LeaveSession) },
        onRestartSessionClick = { onAction(ExecutionEvent.Restart(it)) },
        onReplayDemoClick = { onAction(ExecutionEvent.ReplayDemo) },
    ) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(exercise?.labelPatient ?: exercise?.name ?: "")
            Text("$repetitions / $target")
        }
    }
}
