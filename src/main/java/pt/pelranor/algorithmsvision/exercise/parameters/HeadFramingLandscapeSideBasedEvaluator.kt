package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import geometry.Percentage2

/**
 * Landscape head framing whose margins shift with bodySide before three head points are checked
 * against them.
 */
data class HeadFramingLandscapeSideBasedEvaluator(
    val margin: FrameMargin,
    val side: ExecutionSide,
    val sideMargin: Float
): VisionUtils.GestureEvaluator {
    override fun evaluate(packet: VisionMotionPacket, bodySide: BodySide, fromValue: Percentage2.FromValue?): Percentage2 {
        val innerTop = margin.top
        var innerBottom = margin.bottom
        val innerLeft = margin.left
        var innerRight = margin.right

        val mu: FrameMargin

        // Shift the right and bottom margins by sideMargin, in opposite directions per body side
        if(bodySide == BodySide.RIGHT){
            // With right 0.1, bottom 0.1 and sideMargin 0.05, RIGHT gives right 0.05 and bottom
            // 0.15.
            innerRight -= sideMargin
            innerBottom += sideMargin
            mu = FrameMargin(innerLeft, innerTop, innerRight, innerBottom)
        } else {
            innerRight += sideMargin
            innerBottom -= sideMargin
            mu = FrameMargin(innerLeft, innerTop, innerRight, innerBottom)
        }

        val eye = packet.getMidpoint(LandmarkName.CAMERA_EYE)
        // Mouth midpoint when the mouth is tracked, otherwise the nose
        val lowerFace = if (packet.getLandmark(LandmarkName.CAMERA_MOUTH) != null) {
            packet.getMidpoint(LandmarkName.CAMERA_MOUTH)
        } else {
            // The nose landmark may be null here; the mirrored eye point is then left null.
            packet.getLandmark(LandmarkName.CAMERA_NOSE)
        }
        // Lower face point mirrored through the eye
        val eyePrim = lowerFace?.let { eye + (eye - it) }
        return Percentage2.lastOrZero(
            VisionGesture.pointFraming(side, eyePrim, mu),
            VisionGesture.pointFraming(side, packet.getLandmark(LandmarkName.CAMERA_EAR), mu),
            VisionGesture.pointFraming(side, packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_EAR), mu)
        )
    }

}
