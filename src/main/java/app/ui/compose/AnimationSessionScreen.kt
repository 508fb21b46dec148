/*
 * Renders an animation session: AnimationSessionScreen takes state and callbacks from a
 * Koin-supplied AnimationSessionViewModel, and AnimationSessionScreenContent draws the Rive
 * animation with its overlay. Lifecycle resume and pause events set a local flag that is passed
 * down as isPlaying, and isPaused comes from the view model's state. Both flags drive a keyed
 * effect that keeps the Rive play/pause trigger in step. Back and close actions go to the view
 * model, and an exit dialog appears whenever the state asks for the bottom sheet.
 */
package app.ui.compose

import com.talratix.guarda.R
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.rive.Fit
import app.ui.compose6.RiveComposeAnimation
import app.ui.resources.ScreenHelper
import app.compose.screen.ThemeLocals
import app.dialog.AlertDialogs
import org.koin.androidx.compose.koinViewModel

/**
 * The Scaffold content lambda never applies its padding parameter, and this annotation silences
 * the lint check for that.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun AnimationSessionScreen(
    navigationObserver: ActivityNavigationObserver,
    viewModel: AnimationSessionViewModel = koinViewModel<AnimationSessionViewModel>().also { model ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the model, so contentUpdater starts once per view model instance rather than on
        // every recomposition.
        LaunchedEffect(model) {
            contentUpdater(model, lifecycleOwner, navigationObserver)
        }
    }
) {
    // The cast throws ClassCastException if the base state holds any UiState subtype other than
    // AnimationSessionUiState.
    val uiState = viewModel.state.value as AnimationSessionUiState

    // Starts false, so the animation counts as not playing until the first resume event arrives.
    val isResumed = remember { mutableStateOf(false) }
    SessionScreenEffects()
    ErrorBanner.show(onBackClick = viewModel::onBackClick)
    OnLifecycleEvents(
        onResume = { isResumed.value = true },
        onPause = { isResumed.value = false }
    )

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Scaffold(
            topBar = { AnimationSessionTopBar(viewModel) },
            containerColor = ThemeLocals.colorScheme.current.background
        ) {
            // The controls are hidden here, and animation events are ignored through the empty
            // callback.
            AnimationSessionScreenContent(
                modifier = Modifier.fillMaxSize(),
                url = uiState.animationUrl,
                isPlaying = isResumed.value,
                isPaused = uiState.isPaused,
                showControls = false,
                title = uiState.title,
                theme = uiState.theme,
                artboardName = uiState.artboardName,
                onFinished = viewModel::onEnded,
                onPauseToggle = viewModel::onPauseToggle,
                onResumeClick = viewModel::onResumeClick,
                onCloseClick = viewModel::onBackClick,
                onAnimationEvent = {}
            )
        }

        // Confirming the dialog ends the session through onEnded, while dismissing or closing it
        // only hides the sheet again.
        AlertDialogs.actionDialog(
            show = uiState.isToShowBottomSheet,
            titleStyle = ThemeLocals.boldTypography.current.heading,
            title = ScreenHelper.getStringResource(R.string.session_exit_title),
            textStyle = ThemeLocals.regularTypography.current.body,
            onDismiss = viewModel::hideBottomSheet,
            onButtonAction = viewModel::onEnded,
            onClose = viewModel::hideBottomSheet
        )
    }
}

/**
 * Rendering is skipped entirely while url is null. The default texts are resolved from string
 * resources on each composition, unless the caller supplies them.
 */
@Composable
fun AnimationSessionScreenContent(
    modifier: Modifier,
    url: String?,
    isPlaying: Boolean,
    isPaused: Boolean,
    showControls: Boolean,
    title: String,
    theme: String,
    artboardName: String?,
    completedTitle: String = ScreenHelper.getStringResource(R.string.session_completed_title),
    completedSubtitle: String = ScreenHelper.getStringResource(R.string.session_completed_subtitle),
    completedButtonText: String = ScreenHelper.getStringResource(R.string.session_completed_button),
    pausedTitle: String = ScreenHelper.getStringResource(R.string.session_paused_title),
    pausedButtonText: String = ScreenHelper.getStringResource(R.string.session_paused_button),
    onFinished: () -> Unit,
    onPauseToggle: () -> Unit,
    onResumeClick: () -> Unit,
    onCloseClick: () -> Unit,
    onAnimationEvent: () -> Unit
) {
    if (url == null) return
            // The Rive state machine is looked up by the literal name "State Machine", and
            // Fit.Layout sizes the artboard to the layout.
            RiveComposeAnimation(
                modifier,
                url,
                artboardName,
                "State Machine",
                Fit.Layout(),
                false,
                null,
                null,
                onAnimationEvent
            ) { viewModelInstance ->
                val pausedState = remember { mutableStateOf(false) }
                // Restarts whenever either flag changes. onResumeClick is passed as the effect's
                // onFinished, so it runs each time the screen is resumed and not paused.
                LaunchedEffect(isPlaying, isPaused) {
                    syncPlayPauseEffect(isPlaying, isPaused, pausedState, viewModelInstance, onResumeClick)
                }
                // pausedState is shared with the effect above, so the overlay and the trigger
                // logic read the same remembered flag.
                AnimationSessionOverlay(
                    title = title,
                    theme = theme,
                    completedTitle = completedTitle,
                    completedSubtitle = completedSubtitle,
                    completedButtonText = completedButtonText,
                    pausedTitle = pausedTitle,
                    pausedButtonText = pausedButtonText,
                    onFinished = onFinished,
                    onCloseClick = onCloseClick,
                    showControls = showControls,
                    onPauseToggle = onPauseToggle,
                    onResumeClick = onResumeClick,
                    isPlaying = isPlaying,
                    isPaused = isPaused,
                    pausedState = pausedState
                )
            }
}
