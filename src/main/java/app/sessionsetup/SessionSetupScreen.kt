/*
 * Builds the session setup screen as stacked layers in a full-size Box, with later children drawn
 * over earlier ones: the setup video, a tinted icon, then a box holding stage content, framing
 * guides, a wave at the bottom and, on top, the stage transition. Which layers show or react is
 * derived from the stage alone. Callers drive the whole screen by changing the stage and passing
 * the tracking and landmark data for the framing layer.
 */
package app.sessionsetup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.loki.LokiWave
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import com.talratix.guarda.cv.session.ui.components.FramingScanner
import com.talratix.guarda.cv.session.ui.components.LandmarkSkeletonUpdater
import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater
import com.talratix.guarda.cv.session.ui.deviceplacement.FramingType
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage
import com.talratix.sessionmanager.inference.TrackingState
import t0.m0_2

@Composable
fun SessionSetupContent(
    stage: SessionSetupStage,
    uri: String,
    progress: Int,
    placementProgressDuration: Int,
    roiLeft: Float,
    roiTop: Float,
    roiRight: Float,
    roiBottom: Float,
    onPlacementProgressComplete: () -> Unit,
    onVideoComplete: () -> Unit,
    onVideoError: ((String, String) -> Unit)?,
    framingType: FramingType,
    detectionValid: Boolean,
    showPostureOverlay: Boolean,
    landmarkValid: Boolean,
    trackingResult: TargetPositionUpdater.TargetPosition?,
    accuracyBarRange: FramingScanner.BarRange?,
    skeletonData: LandmarkSkeletonUpdater.SkeletonData?,
    visualizationModel: LandmarkVisualizationModel?,
    trackingState: TrackingState,
    setIntermediateCameraContent: (@Composable () -> Unit) -> Unit
) {
    // Determine what content to show
    val showProgress = when (stage) {
        // For example, SETUP gives showProgress true but showCamera false, while STEP_BACK gives
        // the reverse, so its camera shows with no stage transition.
        SessionSetupStage.SETUP, SessionSetupStage.PLACEMENT, SessionSetupStage.PLACEMENT_FINISHING -> true
        else -> false
    }
    val showCamera = when (stage) {
        SessionSetupStage.PLACEMENT, SessionSetupStage.PLACEMENT_FINISHING, SessionSetupStage.STEP_BACK -> true
        else -> false
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Layer 1: Video Player
        SetupVideoPlayer(
            stage = stage,
            videoUri = uri,
            showCamera = showCamera,
            onVideoComplete = onVideoComplete,
            onVideoError = onVideoError,
        )
        renderTintedIcon(showCamera)
        Box(modifier = m0_2.f(Modifier.fillMaxSize())) {
            // Narrower than showCamera: STEP_BACK shows the camera but is not treated as placing.
            val isPlacing = when (stage) {
                SessionSetupStage.PLACEMENT, SessionSetupStage.PLACEMENT_FINISHING -> true
                else -> false
            }
            renderStage(stage, isPlacing, progress,
                roiLeft,
                roiTop,
                roiRight,
                roiBottom,
                onPlacementProgressComplete)
            // Drawn after renderStage, so where the two overlap the framing guides cover the stage
            // content.
            FramingContent(
                stage = stage,
                framingType = framingType,
                detectionValid = detectionValid,
                showPostureOverlay = showPostureOverlay,
                trackingResult = trackingResult,
                skeletonData = skeletonData,
                visualizationModel = visualizationModel,
                trackingState = trackingState,
                accuracyBarRange = accuracyBarRange,
                setIntermediateCameraContent = setIntermediateCameraContent
            )
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                // The wave is always given showCamera = false here, whatever the outer showCamera
                // value is.
                LokiWave(showCamera = false)
            }

            // Show the stage transition while the stage has progress to show
            if (showProgress) {
                // Last child of the inner box, so the transition draws over the stage content, the
                // framing and the wave.
                StageTransition(
                    stage = stage,
                    landmarkValid = landmarkValid,
                    placementProgressDuration = placementProgressDuration
                )
            }
        }
    }
}
