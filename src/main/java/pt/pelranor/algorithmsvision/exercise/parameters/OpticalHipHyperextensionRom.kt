/*
 * Reads hip hyperextension as the signed angle of the camera-side hip-to-knee vector from +Y in
 * the XY plane. The camera shoulder line, mirrored for LEFT, picks the plane normal so the sign
 * tracks the facing direction.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalHipHyperextensionRom(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val hip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
        val knee = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
        // The leg vector runs from hip to knee, built from landmarks rather than a limb vector.
        val legVector = knee.minus(hip)
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        // Negating for LEFT makes both sides share one facing test.
        val shoulderOppRelative = shoulder.minus(packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!).run {
            if (side == BodySide.LEFT) negated() else this
        }
        // A positive z selects PLUS_Z, and zero or negative selects MINUS_Z. Swapping the normal
        // reverses which rotation reads positive.
        val planeNormal = if (shoulderOppRelative.dot(Vector3D.PLUS_Z) > 0) Vector3D.PLUS_Z else Vector3D.MINUS_Z
        return legVector.signedAngleInPlane(Vector3D.PLUS_Y, planeNormal)
    }
}
