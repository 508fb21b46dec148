/*
 * Measures, for one chosen side, the signed angle between the two whole legs as seen by the
 * camera. Each leg is the sum of its upper and lower limb vectors. The shoulder-to-shoulder
 * relation decides whether PLUS_Z or MINUS_Z is the positive normal, so the sign depends on which
 * way the person faces.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class BilateralFullLegFlexionFacingSidewaysRomAssessment(
    private val side: BodySide
) : VisionRomAssessment() {

     override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
         // The sum of the upper and lower leg vectors stands for the whole leg, so the angle
         // compares leg against leg rather than thigh against thigh.
         val oppositeLimbRelationTorso = packet.getCameraLimbVector(LimbName.UPPER_LEG).plus(packet.getCameraLimbVector(LimbName.LOWER_LEG))
         val limbRelationTorso = packet.getCameraLimbVector(LimbName.OPPOSITE_UPPER_LEG).plus(packet.getCameraLimbVector(LimbName.OPPOSITE_LOWER_LEG))

         val landmarkPointRelation = packet.getLandmark(LandmarkName.SHOULDER)!!.run {
             packet.landmarkRelation(LandmarkName.OPPOSITE_SHOULDER, this)
         }

         // For LEFT the relation is negated, so both mirror-image sides pick the normal the same
         // way for the same facing.
         val cameraCoordinateShoulder =
             if (side == BodySide.LEFT) landmarkPointRelation.negated() else landmarkPointRelation

         // Only the z component of the relation matters here. For example, z 0.3 picks PLUS_Z,
         // while -0.3 or exactly 0 picks MINUS_Z.
         val positiveDirection = if (cameraCoordinateShoulder.dot(Vector3D.PLUS_Z) > 0) Vector3D.PLUS_Z else Vector3D.MINUS_Z
         return oppositeLimbRelationTorso.signedAngleInPlane(limbRelationTorso, positiveDirection)
    }
}
