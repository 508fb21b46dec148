/*
 * Returns a signed angle of the ear line around the chest direction. The rotation taking the 2D
 * chest vector onto +Y is applied to both the full 3D ear vector and the full chest vector. A
 * second rotation from +Y to that aligned chest turns +Z into the basis for the ear vector's
 * signed in-plane angle. The perpendicular() of that angle is returned.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Quaternion
import com.alnotor.math.Vector3D

class SignAngleEarsWorldxWorldRom(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // LEFT measures from EAR to OPPOSITE_EAR and RIGHT the reverse, which flips the ear vector
        // and therefore the sign of the angle.
        val earSide= when(side){
            BodySide.LEFT->LandmarkName.EAR
            else->LandmarkName.OPPOSITE_EAR
        }
        val oppositeSide= when(side){
            BodySide.RIGHT->LandmarkName.EAR
            else->LandmarkName.OPPOSITE_EAR
        }
        val ear1=internalPacket.getLandmark(earSide)!!
        val ear2=internalPacket.getLandmark(oppositeSide)!!
        val ears = ear2-ear1
        val chest=internalPacket.getLimbVector(LimbName.CHEST)
        val chestVector=Vector3D(chest.toVector2D())
       val alignmentRotation: Quaternion =Quaternion.QuaternionFactory.between(
                chestVector,
                Vector3D.PLUS_Y
            )
        val earsInPlaneWithUser=ears.rotate(alignmentRotation)
        val chestVectorAlignedToPlane=alignmentRotation.rotate(chest)
        val alignmentToZY=Quaternion.QuaternionFactory.between(
            Vector3D.PLUS_Y,
            chestVectorAlignedToPlane
        )
        val rotatedBasis= Vector3D.PLUS_Z.rotate(alignmentToZY)
        val angleSigned=earsInPlaneWithUser.signedAngleInPlane(rotatedBasis,chestVectorAlignedToPlane)
        return angleSigned.perpendicular()
    }
}
