/*
 * Holds an immutable snapshot of everything the setup screen shows, from the current stage and
 * tilt readings to framing progress and the body-tracking overlays. Any change is made by copying
 * it with new values.
 */
package sessionsetup

import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import com.talratix.guarda.cv.session.ui.components.FramingScanner
import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater
import com.talratix.guarda.cv.session.ui.components.LandmarkSkeletonUpdater
import com.talratix.guarda.cv.session.ui.deviceplacement.FramingBoxState
import com.talratix.guarda.cv.session.ui.deviceplacement.FramingType
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage
import com.talratix.sessionmanager.inference.TrackingState

internal data class SessionSetupUiState(
    val uri: String = "",
    val isLokiReactive: Boolean = true,
    val tilt: Float = 0f,
    val progress: Float = 0f,
    val minTilt: Float = -0.067f,
    val maxTilt: Float = 0.067f,
    val currentStage: SessionSetupStage = SessionSetupStage.SETUP,
    val skipAnimation: Boolean = false,
    val showPause: Boolean = false,
    val trackingState: TrackingState = TrackingState.OK,
    val tiltCopy: Int = 0,
    val stepBackCopy: Int = 0,
    val framingBoxState: FramingBoxState = FramingBoxState.HIDE_BOX,
    val framingType: FramingType = FramingType.FRAMING_TYPE_ND,
    val showFramingBoxOverAnimation: Boolean = false,

    // CV / Framing specific data
    val isFramingDone: Boolean = false,
    val isScanValidated: Boolean = false,
    val animationPositionType: Int = 0,
    val barRange: FramingScanner.BarRange? = null,
    val targetPosition: TargetPositionUpdater.TargetPosition? = null,
    val skeletonData: LandmarkSkeletonUpdater.SkeletonData? = null,
    val activeVisualizationModel: LandmarkVisualizationModel? = null,
) {
    /**
     * Computed once per instance from currentStage, so every copy gets a fresh value; because it
     * sits outside the constructor, equals, hashCode and copy ignore it. The when has no else
     * branch, so each new stage must be mapped here. The two finishing stages share the names of
     * their main stages.
     */
    val stepName: String = when (currentStage) {
        SessionSetupStage.SETUP -> "video"
        SessionSetupStage.STEP_BACK, SessionSetupStage.STEP_BACK_FINISHING -> "step_back"
        SessionSetupStage.PLACEMENT, SessionSetupStage.PLACEMENT_FINISHING -> "inclination"
        SessionSetupStage.FRAMING -> "framing"
    }
}
