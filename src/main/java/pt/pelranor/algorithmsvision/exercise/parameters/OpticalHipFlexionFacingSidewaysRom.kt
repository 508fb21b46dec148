/*
 * Reads hip flexion from the side as the signed angle of the upper leg camera vector from +Y in
 * the XY plane. The shoulder-to-opposite-shoulder vector, mirrored for LEFT, chooses the plane
 * normal, so the sign stays consistent whichever way the person faces.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalHipFlexionFacingSidewaysRom(private val bodySide: BodySide) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val legVector = packet.getCameraLimbVector(LimbName.UPPER_LEG)
        // This reads SHOULDER and OPPOSITE_SHOULDER rather than the CAMERA_ shoulder landmarks.
        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val shoulderOppRelative = shoulder.minus(packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!).run {
            if (bodySide == BodySide.LEFT) negated() else this
        }
        // A positive z gives PLUS_Z, and zero or negative gives MINUS_Z. For example, z = -0.2
        // selects MINUS_Z.
        val planeNormal = if (shoulderOppRelative.dot(Vector3D.PLUS_Z) > 0) Vector3D.PLUS_Z else Vector3D.MINUS_Z
        return legVector.signedAngleInPlane(Vector3D.PLUS_Y, planeNormal)
    }
}
