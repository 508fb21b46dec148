/*
 * Measures how far the whole leg turns from straight up (+Y), as a signed angle in the XY plane.
 * The leg is the sum of the upper and lower leg camera vectors. The camera-shoulder-to-opposite
 * vector, mirrored for LEFT, chooses the plane normal and therefore which turning direction reads
 * positive.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalFullLegVerticalityFacingSidewaysRom(private val bodySide: BodySide) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val legVector = packet.getCameraLimbVector(LimbName.UPPER_LEG) + packet.getCameraLimbVector(LimbName.LOWER_LEG)
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val shoulderOppRelative = shoulder.minus(packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!).run {
            if (bodySide == BodySide.LEFT) negated() else this
        }
        // A positive z gives MINUS_Z, while zero or negative gives PLUS_Z. For example, a mirrored
        // shoulder vector with z = 0.3 selects MINUS_Z, and z = 0 selects PLUS_Z.
        val planeNormal = if (shoulderOppRelative.dot(Vector3D.PLUS_Z) > 0) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        return legVector.signedAngleInPlane(Vector3D.PLUS_Y, planeNormal)
    }
}
