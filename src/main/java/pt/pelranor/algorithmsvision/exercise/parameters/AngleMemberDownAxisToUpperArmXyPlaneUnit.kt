/*
 * Measures the upper arm's 2D camera direction against a horizontal axis chosen by whether the
 * shoulder lies at larger or smaller x than the hip. The sign of the result follows the arm's y.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AngleMemberDownAxisToUpperArmXyPlaneUnit : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        val upperArmVector = packet.getCameraLimbVector(LimbName.UPPER_ARM).toVector2D()
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val hip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
        // Shoulder x greater than hip x picks minus-X, so the axis points from shoulder toward hip
        // along x. Equal x values pick plus-X.
        val vertical = if (shoulder.x > hip.x ) Vector2D.MINUS_X else Vector2D.PLUS_X
        val angle = vertical.angleTo(upperArmVector)
        // A y of exactly 0 counts as non-negative, so an arm lying along the x axis gets the
        // negated angle.
        return if (upperArmVector.y >= 0) angle.negate() else angle
    }

}
