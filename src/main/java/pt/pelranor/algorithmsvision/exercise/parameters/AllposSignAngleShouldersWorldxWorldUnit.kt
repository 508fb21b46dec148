/*
 * Rotates the vector between the two shoulders by the quaternion that brings the chest's xy
 * projection onto plus-Y. It then takes that vector's signed angle in the plane of rotated plus-Z
 * and the rotated chest, and passes the result through perpendicular(). The side only decides
 * which shoulder starts the vector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Quaternion
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllposSignAngleShouldersWorldxWorldUnit(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        // LEFT gives OPPOSITE_SHOULDER minus SHOULDER and RIGHT gives SHOULDER minus
        // OPPOSITE_SHOULDER, so the two sides measure opposite vectors.
        val landmarkReference = packet.getLandmark(if(side == BodySide.LEFT) LandmarkName.SHOULDER else LandmarkName.OPPOSITE_SHOULDER)!!
        val landmark = packet.getLandmark(if(side == BodySide.RIGHT) LandmarkName.SHOULDER else LandmarkName.OPPOSITE_SHOULDER)!!

        val vector = landmark.minus(landmarkReference)
        val chest = packet.getLimbVector(LimbName.CHEST)
        val chestInPlane = Vector3D(chest.toVector2D())
        val quaternion = Quaternion.QuaternionFactory.between(
            chestInPlane,
            Vector3D.PLUS_Y,
        )
        val rotatedVector = vector.rotate(quaternion)
        val chestRotated = quaternion.rotate(chest)
        // This quaternion turns plus-Y onto the rotated chest. Rotating plus-Z with it gives the
        // first plane axis, which follows the chest direction left over after the first rotation.
        val quaternionChest = Quaternion.QuaternionFactory.between(Vector3D.PLUS_Y, chestRotated)
        return rotatedVector
            .signedAngleInPlane(
                Vector3D.PLUS_Z.rotate(quaternionChest),
                chestRotated
            ).perpendicular()
    }

}
