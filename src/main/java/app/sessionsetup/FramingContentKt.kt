/*
 * Picks what to draw for each framing setup stage. For sitting or standing framing it puts a
 * PulsingIcon into the caller's intermediate camera slot through setIntermediateCameraContent, and
 * for any other stage or type it clears that slot. For upright framing it shows an indicator that
 * fades out once the position becomes enabled. During framing it also draws FramingScannerOverlay
 * when a bar range exists and the user is near the target or enabled.
 */
package app.sessionsetup

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import com.talratix.guarda.cv.session.ui.components.FramingScanner
import com.talratix.guarda.cv.session.ui.components.SkeletonData
import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater
import com.talratix.guarda.cv.session.ui.deviceplacement.FramingType
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage
import com.talratix.sessionmanager.inference.TrackingState

@SuppressLint("NewApi")
@Composable
internal fun FramingContent(
    stage: SessionSetupStage,
    framingType: FramingType,
    enabledState: Boolean,
    nearTargetState: Boolean,
    scanner: TargetPositionUpdater.TargetPosition?,
    skeletonData: SkeletonData?,
    landmarkVisualizationModel: LandmarkVisualizationModel?,
    trackingState: TrackingState,
    barRange: FramingScanner.BarRange?,
    setIntermediateCameraContent: (content: @Composable (() -> Unit)?) -> Unit,
) {
  // These holders let the lambda handed to setIntermediateCameraContent read the newest values on
  // each recomposition, even though the effect below does not restart when these inputs change.
  val currentEnabledState = rememberUpdatedState(enabledState)
  val currentNearTargetState = rememberUpdatedState(nearTargetState)
  val currentScanner = rememberUpdatedState(scanner)

  // Keyed only on stage and framingType, so the slot is replaced or cleared only when one of them
  // changes; flag and scanner changes reach the icon through the holders.
  LaunchedEffect(stage, framingType) {
        if (stage == SessionSetupStage.FRAMING &&
            (framingType == FramingType.FRAMING_SITTING || framingType == FramingType.FRAMING_STANDING)) {
          setIntermediateCameraContent {
            PulsingIcon(
                positionValid = currentEnabledState.value,
                isDone = currentNearTargetState.value,
                scanRange = currentScanner.value,
            )
          }
        } else {
          setIntermediateCameraContent(null)
        }
      }

  // The indicator stays visible while the position is not enabled; when it becomes enabled, a 500
  // ms fade-out starts at once, and during that fade the indicator receives true as its enabled
  // value.
  if (stage == SessionSetupStage.FRAMING && framingType == FramingType.FRAMING_UPRIGHT) {
    AnimatedVisibility(
        visible = !currentEnabledState.value,
        exit = fadeOut(animationSpec = tween(durationMillis = 500, delayMillis = 0)),
    ) {
      FramingUprightIndicator(currentEnabledState.value, currentNearTargetState.value)
    }
  }

  if (stage == SessionSetupStage.FRAMING) {

    // With a null barRange, or with neither flag set, the overlay leaves composition, which
    // cancels its running scan animation.
    if (barRange != null && (nearTargetState || enabledState)) {
      FramingScannerOverlay(barRange, skeletonData, landmarkVisualizationModel, trackingState, enabledState, nearTargetState)
    }
  }
}
