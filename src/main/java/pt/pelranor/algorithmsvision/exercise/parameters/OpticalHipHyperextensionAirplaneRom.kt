/*
 * Estimates hip hyperextension from foreshortening in the image plane. Each thigh's projected
 * hip-to-knee length in 2D is compared, and the ratio of the camera thigh to the opposite thigh is
 * turned into an angle through acos.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalHipHyperextensionAirplaneRom : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val hip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
        val knee = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
        val oppositeHip = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
        val oppositeKnee = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_KNEE)!!
        // Only x and y count here, so a thigh tilted toward or away from the camera looks shorter.
        val distance = knee.toVector2D().minus(hip.toVector2D()).length()
        val oppositeDistance = oppositeKnee.toVector2D().minus(oppositeHip.toVector2D()).length()
        // The result is zero when the camera knee has a smaller z than the opposite knee, or when
        // the camera thigh looks longer. The second check also keeps the acos argument at 1 or
        // below.
        return if (knee.z < oppositeKnee.z || oppositeDistance < distance) {
            Angle.ZERO
        } else {
            // For example, projected lengths 0.3 and 0.6 give acos(0.5), which is π/3 radians or
            // 60°.
            Angle.fromRadians(Math.acos(distance / oppositeDistance))
        }
    }
}
