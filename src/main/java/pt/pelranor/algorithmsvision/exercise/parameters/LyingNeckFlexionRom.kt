/*
 * Computes head flexion while lying as the signed angle of the vector from the ear midpoint to the
 * nose. It is measured against a chest reference in a plane built from the chest and the Y axis,
 * then shifted by 90°.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class LyingNeckFlexionRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        // Negated, so the reference points opposite to the CHEST limb vector.
        val chest = packet.getLimbVector(LimbName.CHEST).negated()
        val chestPlaneNormal = Vector3D.PLUS_Y
        val chestInSagittalPlane = chest.projectOntoPlane(chestPlaneNormal)
        val saggitalPlaneNormal = chestPlaneNormal.cross(chest).normalized()
        val mid = packet.getMidpoint(LandmarkName.EAR)
        val noseToMid = packet.getLandmark(LandmarkName.NOSE)!!.minus(mid)
        val neckInSaggitalPlane = noseToMid.signedAngleInPlane(chestInSagittalPlane, saggitalPlaneNormal)
        // A head direction 90° from the chest reference gives 0. For example, a signed angle of
        // 120° returns 30°.
        return neckInSaggitalPlane - Angle.DEGREES_90
    }

}
