/*
 * Returns the signed angle of the camera ear vector against Vector3D.PLUS_X, with Vector3D.MINUS_Z
 * as the plane argument, mirroring the vector for the left side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 * Get the neck side bending angle, with the ear vector mirrored for the left side.
 * **/
class CvNeckSideBendingGlobalRom(
    private val side: BodySide
) : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        val ear = packet.getSymmetricVector(LandmarkName.CAMERA_EAR)
        // Negating the vector for LEFT lets both sides share one sign convention, so equal bends
        // on each side give matching results.
        val oriented = if (side == BodySide.LEFT) ear.negated() else ear
        // The same reference and plane are used for both sides; only the ear vector changes.
        return oriented.signedAngleInPlane(
            Vector3D.PLUS_X,
            Vector3D.MINUS_Z
        )
    }
}
