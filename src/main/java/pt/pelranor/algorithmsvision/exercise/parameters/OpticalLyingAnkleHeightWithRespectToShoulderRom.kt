/*
 * For a lying pose, measures the angle of the ankle relative to a shoulder, taken against the
 * body's long axis in the XY plane. It picks one shoulder by y, orients the reference axis from
 * the shoulder-to-hip midpoints, and returns the magnitude of the signed angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import kotlin.math.absoluteValue
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalLyingAnkleHeightWithRespectToShoulderRom : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val ankle = packet.getLandmark(LandmarkName.ANKLE)!!
        var shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        // The shoulder with the larger y is kept. On equal y, SHOULDER stays.
        if (shoulder.y < oppositeShoulder.y) {
            shoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        }
        // This vector runs from the chosen shoulder to the ANKLE landmark.
        val ankleRelativeToShoulder = ankle - shoulder
        val shoulderPoint = packet.getMidpoint(LandmarkName.SHOULDER)
        val hipPoint = packet.getMidpoint(LandmarkName.HIP)
        // The x sign of the shoulder-to-hip midpoint vector shows which way the body lies along
        // the image. It picks PLUS_X when the hips are at greater x, and MINUS_X otherwise,
        // including zero.
        val direction = (hipPoint - shoulderPoint).x
        // Taking the absolute value drops the sign, so a reading of -30° becomes 30°.
        return Angle.fromDegrees(
            ankleRelativeToShoulder
                .signedAngleInPlane(if (direction > 0) Vector3D.PLUS_X else Vector3D.MINUS_X, Vector3D.MINUS_Z)
                .degrees
                .absoluteValue
        )
    }
}
