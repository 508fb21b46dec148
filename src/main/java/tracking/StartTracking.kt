package tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Starts tracking the exercise once the screen shows it, and again whenever another start is handed
 * in (the session screen hands one in for each exercise).
 */
@Composable
fun StartTrackingEffect(startTrackingExercise: () -> Unit) {
    LaunchedEffect(startTrackingExercise) { startTrackingExercise() }
}

/** The execution bar's start of tracking: the same effect as [StartTrackingEffect]. */
@Composable
fun StartTrackingTrigger(onStart: () -> Unit) {
    StartTrackingEffect(onStart)
}
