package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Head Height defined by the vertical distance of the nose to the mean shoulder landmark. The total body segment width is used for scaling.
 *
 */
class CvCameraFacingForwardShoulderNoseDistance : VisionRomAssessment() {

    /**
     * The shoulder's normalized vertical distance
     */
    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val totalSegWidth = current.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).length()
        val shoulderY = current.getMidpoint(LandmarkName.CAMERA_SHOULDER).y
        val nosePos = current.getLandmark(LandmarkName.CAMERA_NOSE)!!

        // Shoulder y minus nose y, times 100, is divided by the shoulder width. For example, 20
        // over 40 gives 50, so the result is a percentage of shoulder width.
        return Angle.fromDegreesClamped(((shoulderY - nosePos.y) * 100) / totalSegWidth)
    }
}
