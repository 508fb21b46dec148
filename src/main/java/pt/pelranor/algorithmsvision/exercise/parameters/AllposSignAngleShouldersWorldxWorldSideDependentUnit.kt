/*
 * Measures the shoulder-to-shoulder vector after rotating it by the quaternion that turns the
 * chest's xy projection onto plus-Y. Its signed angle is taken in a plane built from the rotated
 * chest, then passed through perpendicular(). The side decides which shoulder starts the vector
 * and whether the result vector is negated. The second plane axis is flipped when the chest has a
 * negative x component.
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

class AllposSignAngleShouldersWorldxWorldSideDependentUnit(private val side: BodySide) : VisionRomAssessment(){

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        // For LEFT the vector runs from SHOULDER to OPPOSITE_SHOULDER. For RIGHT it runs from
        // OPPOSITE_SHOULDER to SHOULDER.
        val landmarkReference = packet.getLandmark(if(side == BodySide.LEFT) LandmarkName.SHOULDER else LandmarkName.OPPOSITE_SHOULDER)!!
        val landmark = packet.getLandmark(if(side == BodySide.RIGHT) LandmarkName.SHOULDER else LandmarkName.OPPOSITE_SHOULDER)!!

        val chest = packet.getLimbVector(LimbName.CHEST)

        val vector = landmark.minus(landmarkReference)
        // Dropping z keeps only the chest's xy projection, so the quaternion maps that projection
        // onto plus-Y.
        val chestInPlane = Vector3D(chest.toVector2D())
        val quaternion = Quaternion.QuaternionFactory.between(
            chestInPlane,
            Vector3D.PLUS_Y,
        )
        val rotatedVector = vector.rotate(quaternion)
        val chestRotated = quaternion.rotate(chest)
        val quaternionChest = Quaternion.QuaternionFactory.between(Vector3D.PLUS_Y, chestRotated)
        // quaternionChest turns plus-Y onto the rotated chest. Applying it to plus-Z gives the
        // first plane axis, tilted with whatever chest direction the first rotation left outside
        // plus-Y.
        val chestPlusZ = Vector3D.PLUS_Z.rotate(quaternionChest)
        // A negative dot with plus-X means the chest's x component is below zero. In that case the
        // second plane axis is the negated rotated chest.
        val chestForVerticalComp = if(chest.dot(Vector3D.PLUS_X) < 0.0) chestRotated.negated() else chestRotated

        // For LEFT this negation turns OPPOSITE_SHOULDER minus SHOULDER into SHOULDER minus
        // OPPOSITE_SHOULDER. Both sides therefore measure the same rotated vector before the
        // signed angle is taken.
        return (if (side == BodySide.LEFT) rotatedVector.negated() else rotatedVector)
            .signedAngleInPlane(
                chestPlusZ,
                chestForVerticalComp
        ).perpendicular()
    }



}
