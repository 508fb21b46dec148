/*
 * Divides the length of the CAMERA_WRIST symmetric vector by the length of the CAMERA_SHOULDER
 * symmetric vector, signs the ratio by side and by the wrist vector's x, and passes it to
 * Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CV_FACING_SIGN_DIST_CAM_WRIST_O_CAM_WRIST_WORLD_CAM_SHOULDERS(
    private val side: BodySide,
) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle
    {
        val lc = LandmarkName.CAMERA_WRIST
        val wristVector = packet.getSymmetricVector(lc).toVector2D()
        val xComponent = wristVector.x
        val shouldersDistance = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D().length()
        val wristDistance = wristVector.length()

        val fs = when {
            // The result is negative when x points left for RIGHT or right for LEFT. For example,
            // wrist length 0.3, shoulders 0.2, RIGHT and x = -0.1 give -1.5, while x = 0 stays
            // positive.
            side == BodySide.RIGHT && xComponent < 0 || side == BodySide.LEFT && xComponent > 0 ->
                -wristDistance
            else-> wristDistance
        }

        return Angle.fromDegreesClamped(fs / shouldersDistance)
    }
}
