/*
 * Measures, for one chosen side, the signed angle from the upper leg to the chest vector in camera
 * space. The symmetric shoulder vector, negated for LEFT, chooses PLUS_Z or MINUS_Z as the plane
 * normal, so the sign depends on which way the person faces.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CameraHipFlexionToChestFacingSidewaysRomAssessment(
    private val side: BodySide
) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val limbRelationTorso = packet.getCameraLimbVector(LimbName.UPPER_LEG)
        val oppositeLimbRelationTorso = packet.getCameraLimbVector(LimbName.CHEST)

        // Negating for LEFT keeps the normal choice consistent between the two mirror-image sides.
        val cameraCoordinateShoulder = packet.getSymmetricVector(LandmarkName.SHOULDER).run {
            if (side == BodySide.LEFT) this.negated()
            else this
        }

        // A z component of exactly 0 falls to MINUS_Z.
        val positiveDirection = if (cameraCoordinateShoulder.dot(Vector3D.PLUS_Z) > 0) Vector3D.PLUS_Z else Vector3D.MINUS_Z
        return limbRelationTorso.signedAngleInPlane(oppositeLimbRelationTorso, positiveDirection)
    }

}
