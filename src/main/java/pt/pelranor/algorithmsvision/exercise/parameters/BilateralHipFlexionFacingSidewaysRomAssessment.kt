/*
 * Measures, for one chosen side, the signed angle from the upper leg to the opposite upper leg in
 * camera space. The shoulder-to-shoulder relation, negated for LEFT, decides whether PLUS_Z or
 * MINUS_Z is the plane normal, so the sign follows the way the person faces.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class BilateralHipFlexionFacingSidewaysRomAssessment(
    private val side: BodySide
) : VisionRomAssessment() {

     override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
         val limbRelationTorso = packet.getCameraLimbVector(LimbName.UPPER_LEG)
         val oppositeLimbRelationTorso = packet.getCameraLimbVector(LimbName.OPPOSITE_UPPER_LEG)

         val landmarkPointRelation = packet.getLandmark(LandmarkName.SHOULDER)!!.run {
             packet.landmarkRelation(LandmarkName.OPPOSITE_SHOULDER, this)
         }

         val cameraCoordinateShoulder =
             if (side == BodySide.LEFT) landmarkPointRelation.negated() else landmarkPointRelation

         // A z component of exactly 0 falls to MINUS_Z.
         val positiveDirection = if (cameraCoordinateShoulder.dot(Vector3D.PLUS_Z) > 0) Vector3D.PLUS_Z else Vector3D.MINUS_Z
         // Argument order matters: swapping the two leg vectors flips the sign of the result.
         return limbRelationTorso.signedAngleInPlane(oppositeLimbRelationTorso, positiveDirection)
    }
}
