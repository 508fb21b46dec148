/*
 * Measures chest inclination while lying on the side. The line from the opposite shoulder to the
 * opposite hip is angled from −Y, and the sign of the plane's second axis follows `side`, so left
 * and right results mirror each other.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 * This caters for left and right side exercises.
 */
class RomUnitOpticalSideLyingLateralChestInclination(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val oppShoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        val oppHip = packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!

        // Points from the shoulder down to the hip; reversing the operands would turn the angle by
        // 180 degrees.
        val chestDir = oppHip.minus(oppShoulder)

        // RIGHT uses −Z; every other side value takes the +Z branch.
        return if (side == BodySide.RIGHT) {
            chestDir.signedAngleInPlane(Vector3D.MINUS_Y, Vector3D.MINUS_Z)
        } else {
            chestDir.signedAngleInPlane(Vector3D.MINUS_Y, Vector3D.PLUS_Z)
        }
    }
}
