package app.onboarding.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/** Hands each event of [events] to [onEvent] while the composable stays in the composition. */
@Composable
fun <T> CollectStateMachineAnimationEvents(events: Flow<T>, onEvent: (T) -> Unit) {
    LaunchedEffect(events) {
        events.collect { onEvent(it) }
    }
}
