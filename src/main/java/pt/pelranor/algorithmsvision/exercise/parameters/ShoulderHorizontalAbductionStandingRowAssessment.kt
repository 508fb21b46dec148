/*
 * Measures horizontal abduction for a standing row, choosing between two arm vectors in each frame
 * by the wrist landmark's presence. Both branches take a signed angle in a plane and add 90
 * degrees. The fallback mirrors every axis choice of the main branch.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 * Horizontal abduction of the upper arm while the wrist is present enough, otherwise of the opposite upper arm
 */
class ShoulderHorizontalAbductionStandingRowAssessment(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // armZ is read once, before the branch, and sets the depth axis of whichever branch runs.
        val armZ = packet.getSymmetricVector(LandmarkName.SHOULDER).z
        val wrist = packet.getLandmark(LandmarkName.WRIST)!!
        // A presence of exactly 0.2, or lower, takes the fallback branch.
        if (wrist.presence > 0.2) {
            val armVector = packet.getLimbVector(LimbName.UPPER_ARM)
            val lx = if (side == BodySide.RIGHT) Vector3D.PLUS_Y else Vector3D.MINUS_Y
            val lz = if (armZ < 0) Vector3D.MINUS_Z else Vector3D.PLUS_Z
            return armVector.signedAngleInPlane(lz, lx) + Angle.DEGREES_90
        }
        else {
            // The fallback reads the opposite upper arm. The vertical axis therefore swaps sides
            // (LEFT gets PLUS_Y), and the depth test inverts (armZ > 0 gives MINUS_Z).
            val armVector = packet.getLimbVector(LimbName.OPPOSITE_UPPER_ARM)
            val lx = if (side == BodySide.LEFT) Vector3D.PLUS_Y else Vector3D.MINUS_Y
            val lz = if (armZ > 0) Vector3D.MINUS_Z else Vector3D.PLUS_Z
            return armVector.signedAngleInPlane(lz, lx) + Angle.DEGREES_90
        }
    }
}
