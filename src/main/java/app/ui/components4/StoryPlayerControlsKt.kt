package app.ui.components4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * A story player's controls over the area it fills: a tap on the left half goes back, elsewhere forward, and a hold
 * pauses until it is let go (StoryPlayerPointerHandler); accessibility services get the three as actions. Without
 * [actions] it takes no touch.
 */
@Composable
fun StoryPlayerControls(
    modifier: Modifier = Modifier,
    actions: StoryPlayerActions?,
) {
    val firstLabel = stringResource(2131951814)
    val secondLabel = stringResource(2131951815)
    val thirdLabel = stringResource(2131951816)
    var controls = modifier.fillMaxSize()
    if (actions != null) {
        // The labels name the actions in the order StoryPlayerActions holds them: next, pause, previous.
        controls = controls.semantics {
            customActions = listOf(
                CustomAccessibilityAction(firstLabel) { actions.onNext(); true },
                CustomAccessibilityAction(secondLabel) { actions.onPause(); true },
                CustomAccessibilityAction(thirdLabel) { actions.onPrevious(); true },
            )
        }.withPlayerGestures(actions)
    }
    Box(controls)
}

/**
 * The gestures of [StoryPlayerControls], kept across recompositions for the same [storyPlayerActions].
 */
fun Modifier.withPlayerGestures(storyPlayerActions: StoryPlayerActions): Modifier = composed {
    val scope = rememberCoroutineScope()
    val isPressed = remember { mutableStateOf(false) }
    val longPressJob = remember { Ref.ObjectRef<Job?>() }
    pointerInput(storyPlayerActions, StoryPlayerPointerHandler(longPressJob, scope, isPressed, storyPlayerActions))
}
