/*
 * Renders a workout screen from an unplanned-workout view model and adds helpers for coroutine
 * jobs and contexts, hub program lists, intro story timing and flexible Kotlin types.
 * WorkoutScreen reads the view model's state and default modal state once per composition. It
 * passes them, with method references as callbacks, to WorkoutContent, which drives a leave dialog
 * and a WorkoutTimer. The remaining top-level functions are independent of the screen and of each
 * other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.workout2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.talratix.guarda.R
import dialog.actionDialog
import app.ui.dimens11.Dimens
import extensions.orZero
import app.hub2.HubProgram
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.JobSupport
import modal.ModalComponentState
import app.navigation18.ActivityNavigationObserver
import story.IllustrationPhoenixStoryItem
import story.IntroStep2
import story.PhoenixStory
import story.StoryItemData
import story.TextPhoenixStoryItem
import app.compose.screen.ThemeLocals.LocalTypography
import app.workout3.WorkoutTimer
import typography.DefaultTypography
import unplanned.workout.UnplannedWorkoutUiState
import unplanned.workout.UnplannedWorkoutViewModel
import utils.orFalse
import workoutdialog.LeaveWorkoutDialog
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import java.util.concurrent.CancellationException

@Composable
fun WorkoutScreen(
    activityNavigationObserver: ActivityNavigationObserver,
    // The navigation observer is only attached when the view model comes from the default.
    viewModel: UnplannedWorkoutViewModel = hiltViewModel<UnplannedWorkoutViewModel>().also { defaultViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keying on the view model instance means observation starts once and restarts only if a
        // different instance is supplied.
        LaunchedEffect(key1 = defaultViewModel) {
            defaultViewModel.observeNavigation(lifecycleOwner, activityNavigationObserver)
        }
    },
) {
    val uiState = viewModel.state.value
    val defaultState = viewModel.defaultState

    WorkoutContent(
        uiState = uiState,
        defaultState = defaultState,
        onBackClick = viewModel::onLeaveWorkout,
        onDialogDismiss = viewModel::onCancelDialog,
        onPlay = viewModel::onPlayWorkout,
        onPause = viewModel::onPauseWorkout,
        onStop = viewModel::onStopWorkout,
        onContinue = viewModel::onClose
    )
}

@Composable
private fun WorkoutContent(
    uiState: UnplannedWorkoutUiState,
    defaultState: ModalComponentState,
    onBackClick: () -> Unit,
    onDialogDismiss: () -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onStop: () -> Unit,
    onContinue: () -> Unit
) {
    // System back calls onContinue, which WorkoutScreen maps to onClose, not to onLeaveWorkout.
    BackHandler(onBack = onContinue)

    LeaveWorkoutDialog(
        defaultState = defaultState,
        isToShow = uiState.workoutDurationInMillis >= 30_000L,
        onCancelRescheduleClick = onBackClick,
        onGoBackClick = onDialogDismiss
    )
    WorkoutTimer(
        workoutTitle = stringResource(uiState.activityType?.titleResId.orZero()),
        timerState = uiState.timerState,
        workoutDuration = uiState.workoutDurationInMillis,
        progressDuration = uiState.countDownDurationInSeconds,
        isWearableConnected = uiState.isWearableSupportedConnected,
        heartRate = uiState.heartRate,
        onStart = onPlay,
        onPause = onPause,
        onStop = onStop,
        onContinue = onContinue
    )
}

@Composable
fun CancelRescheduleDialog(
    isToShow: Boolean,
    onCancelRescheduleClick: () -> Unit,
    onGoBackClick: () -> Unit
) {
    // Both texts are resolved during composition, so they follow the current configuration's
    // locale.
    val title = stringResource(R.string.rapid_flow_leave_workout_title)
    val text = stringResource(R.string.rapid_flow_leave_workout_body)
    val typography = LocalTypography.current
    actionDialog(
        isToShow = isToShow,
        title = title,
        text = text,
        textStyle = typography.bodyMedium,
        confirmText = stringResource(R.string.global_button_cancel),
        dismissText = stringResource(R.string.global_button_yes_leave),
        onClose = onGoBackClick,
        onSubmit = onGoBackClick,
        onTopButtonClick = onCancelRescheduleClick
    )
}

/**
 * The job has no parent, so it is cancelled only explicitly or through its own children.
 */
fun newJob(): CompletableJob = JobImpl(null)

/**
 * Does nothing when the context holds no Job.
 */
fun CoroutineContext.cancel(cause: CancellationException?) {
    get(Job)?.cancel(cause)
}

suspend fun Job.cancelAndJoin() {
    // Cancelling first means join waits for cancellation to finish rather than for normal
    // completion.
    cancel()
    join()
}

@OptIn(InternalCoroutinesApi::class)
fun CoroutineContext.ensureActive() {
    val job = get(Job)
    // A context without a Job never throws here. A job that is cancelled or already completed is
    // not active, so both cases throw.
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

/**
 * Throws IllegalStateException when the context has no Job element.
 */
val CoroutineContext.job: Job
    get() = get(Job) ?: error("Current context doesn't contain Job in it: $this")

/**
 * Yields an empty string when no program is current or the first current one has a null title.
 */
fun List<HubProgram>.currentTitle(): String =
    firstOrNull { it.current.orFalse() }?.title ?: ""

// Item timings: the first text starts after 800 ms, the second text follows the first
// narration and the illustration appears halfway through the second narration.
suspend fun buildIntroStory(
    position: Int,
    durationOf: suspend (String) -> Long,
    steps: List<IntroStep2>,
    isLast: Boolean
): PhoenixStory {
    // Requires at least two steps; a shorter list throws IndexOutOfBoundsException.
    val firstStep = steps[0]
    val secondStep = steps[1]
    // Example: a 2,000 ms first narration gives secondStart 2,800.
    val secondStart = 800L + durationOf(firstStep.content.audioUrl)
    // Continuing, a 4,000 ms second narration gives a total of 4,000 + 1,500 + 2,800 = 8,300 ms.
    val totalDuration = durationOf(secondStep.content.audioUrl) + 1500 + secondStart
    // With the same numbers, the illustration starts at 4,000 / 2 + 2,800 = 4,800 ms.
    val illustrationStart = durationOf(secondStep.content.audioUrl) / 2 + secondStart
    val items = listOf<StoryItemData>(
        TextPhoenixStoryItem(
            0, 0L, totalDuration, 0L, firstStep.id, null, null,
            firstStep.content.text, Dimens.largeSpacing
        ),
        TextPhoenixStoryItem(
            1, secondStart, totalDuration, totalDuration - 1000, secondStep.id, null,
            DefaultTypography.bodyLarge, secondStep.content.text, Dimens.mediumSpacing
        ),
        IllustrationPhoenixStoryItem(2, illustrationStart, totalDuration, 2131231788)
    )
    return PhoenixStory(null, position, items, null, isLast)
}

@OptIn(InternalCoroutinesApi::class)
internal fun Job.invokeOnCompletion(handler: JobNode): DisposableHandle {
    // JobSupport instances take the internal registration path directly. Any other Job falls back
    // to the public overload, with invokeImmediately set to true.
    if (this is JobSupport) {
        return invokeOnCompletionInternal(true, handler)
    }
    return invokeOnCompletion(handler.onCancelling, true, handler::invoke)
}

/**
 * A context with no Job counts as active.
 */
val CoroutineContext.isActive: Boolean
    get() = get(Job)?.isActive ?: true

/**
 * A null completed flag counts as not completed.
 */
fun HubProgram.isCompleted(): Boolean = completed == true

/**
 * Unwraps first, so wrapped types are judged by their underlying form.
 */
fun KotlinType.isFlexible(): Boolean = unwrap() is FlexibleType

fun HubProgram.isCurrent(): Boolean = current == true

/**
 * Returns the lower bound of a flexible type, for example String for the platform type String!.
 */
fun KotlinType.lowerIfFlexible(): SimpleType = when (val unwrapped = unwrap()) {
    is FlexibleType -> unwrapped.lowerBound
    is SimpleType -> unwrapped
}

/**
 * Multiplies as a double and truncates, so 2.75 gives 2,750.
 */
fun Number.secondsToMillis(): Long = (toDouble() * 1000).toLong()

/**
 * Returns the upper bound of a flexible type, for example String? for the platform type String!.
 */
fun KotlinType.upperIfFlexible(): SimpleType = when (val unwrapped = unwrap()) {
    is FlexibleType -> unwrapped.upperBound
    is SimpleType -> unwrapped
}
