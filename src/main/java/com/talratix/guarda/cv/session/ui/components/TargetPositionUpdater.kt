/*
 * Computes where to draw a circular target for the feet and publishes its pixel center and
 * diameter on a StateFlow. onConstraintMessage stores the latest FeetCirclePosition. updateAnchors
 * stores the frame size and camera frame. Each then recalculates, and nothing is published until
 * all three inputs are known. The stored inputs and the last published target survive onReset.
 */
package com.talratix.guarda.cv.session.ui.components

import com.talratix.sessionmanager.visualization.VisualComponentUpdater
import geometry.Rect2
import geometry.RectSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pt.pelranor.algorithmsvision.exercise.parameters.FeetCirclePosition
import pt.pelranor.algorithmsvision.exercise.parameters.VisualCueParameters
import pt.pelranor.algorithmsvision.vision.FramingListener
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import kotlin.math.roundToInt

class TargetPositionUpdater : VisualComponentUpdater, FramingListener {

    data class TargetPosition(
        val xCenter: Int,
        val yCenter: Int,
        val diameter: Int,
    )

    /**
     * Null until the first updateAnchors call. Once set, it is only replaced, never cleared.
     */
    @Volatile
    private var frameSize: RectSize? = null

    @Volatile
    private var bodyBox: Rect2? = null

    @Volatile
    private var feetPosition: FeetCirclePosition? = null

    private val _targetState = MutableStateFlow<TargetPosition?>(null)
    val targetFlow: StateFlow<TargetPosition?> = _targetState.asStateFlow()

    override fun onVisualCue(parameters: VisualCueParameters?, mappedLandmarks: String?) {
    }

    override fun onConstraintMessage(
        parameters: VisualCueParameters?,
        constraintMessage: String,
        available: Boolean
    ) {
        // Messages whose drawable is not a FeetCirclePosition leave the stored feet position
        // unchanged and trigger no recalculation.
        val position = parameters?.drawable as? FeetCirclePosition
        if (position != null) {
            feetPosition = position
            updateTargetPosition()
        }
    }

    override fun onFramingMessage(joints: Int, tipId: String) {
    }

    override fun updateAnchors(
        modelWithLandmarks: Pair<LandmarkModel, List<Landmark>>,
        frameSize: RectSize,
        landmarkSpaceToFrameSpace: Rect2,
        cameraFrame: Rect2
    ) {
        this.frameSize = frameSize
        this.bodyBox = cameraFrame
        updateTargetPosition()
    }

    override fun onReset() {
    }

    /**
     * Returns without publishing while any of the three inputs is still null.
     */
    private fun updateTargetPosition() {
        val fs = frameSize ?: return
        val box = bodyBox ?: return
        val feet = feetPosition ?: return

        // Example: a box 540 wide in a 1080-wide frame gives bodyWidth 0.5 and a diameter of
        // 0.5*0.35*2*1080 = 378 px. xCenter is always half the frame width, since the bodyWidth
        // term is multiplied by 0. feetY is centerY scaled by the box height over the frame
        // height, and yCenter multiplies that by the frame height.
        val bodyWidth = box.width / fs.width
        val feetY = feet.centerY * (box.height / fs.height)

        _targetState.value = TargetPosition(
            xCenter = ((0.5f + 0f * bodyWidth) * fs.width).roundToInt(),
            yCenter = (fs.height * feetY).roundToInt(),
            diameter = (bodyWidth * 0.35f * 2 * fs.width).roundToInt()
        )
    }
}
