/*
 * Hosts the session setup flow: it gets the view model, links it to the activity's navigation
 * observer, and routes back presses and lifecycle events to it. It draws the setup content with a
 * top bar of icon buttons over it. On each composition it reads the view model's current UI state
 * and passes its fields down, rescaling the three tilt values on the way.
 */
package sessionsetup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.lifecycle.LifecycleCallbacksEffect
import app.navigation18.ActivityNavigationObserver
import app.sessionsetup.SessionIconButton
import app.sessionsetup.SessionSetupContent
import app.ui.dimens11.Dimens
import app.ui.support.SystemBarsEffect
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage

@Composable
fun SessionSetupScreen(
    activityNavigationObserver: ActivityNavigationObserver?,
    setIntermediateCameraContent: (@Composable (contentModifier: Modifier) -> Unit) -> Unit,
    viewModel: SessionSetupViewModel = hiltViewModel<SessionSetupViewModel>().also { screenViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // Hooks the view model's navigation up to the hosting activity
        LaunchedEffect(screenViewModel) {
            activityNavigationObserver?.observe(lifecycleOwner, screenViewModel)
        }
    },
) {
    val state = viewModel.uiState.value

    // System back is handed to the view model instead of popping the screen directly.
    BackHandler { viewModel.onBackPressed() }
    SystemBarsEffect(onLightBackground = false)
    LifecycleCallbacksEffect(
        onStart = viewModel::onStart,
        onResume = viewModel::onResume,
        onPause = { viewModel.onPause() },
        onStop = viewModel::onStop,
    )

    Box(modifier = Modifier.fillMaxSize()) {
        SessionSetupContent(
            stage = state.currentStage,
            uri = state.uri,
            tiltCopy = state.tiltCopy,
            stepBackCopy = state.stepBackCopy,
            tilt = (state.tilt + 1f) / 2f,
            progress = state.progress,
            minTilt = (state.minTilt + 1f) / 2f,
            maxTilt = (state.maxTilt + 1f) / 2f,
            onPlacementStep = viewModel::goToPlacementStep,
            onStartCue = viewModel::onPlacementProgressComplete,
            onVideoError = viewModel::onPlacementVideoError,
            skipAnimation = state.skipAnimation,
            framingType = state.framingType,
            isFramingDone = state.isFramingDone,
            isScanValidated = state.isScanValidated,
            barRange = state.barRange,
            targetPosition = state.targetPosition,
            skeletonData = state.skeletonData,
            activeVisualizationModel = state.activeVisualizationModel,
            trackingState = state.trackingState,
            setIntermediateCameraContent = setIntermediateCameraContent,
        )

        // The Row is declared after the content inside the Box, so the bar is drawn on top of it.
        // The insets padding keeps it below the status bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(Dimens.paddingMedium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SessionIconButton(2131231185) { viewModel.onCloseClicked() }
            // The help button appears only in the framing stage, while the close button shows in
            // every stage.
            if (state.currentStage == SessionSetupStage.FRAMING) {
                SessionIconButton(2131231515) { viewModel.onHelpClicked() }
            }
        }
    }
}
