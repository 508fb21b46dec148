/*
 * Computes leg adduction as the signed angle between the vector from the camera hip midpoint to
 * the camera ankle midpoint and the camera-space chest vector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class LegAdductionRom(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        val chest = packet.getCameraLimbVector(LimbName.CHEST)
        val ankleToHip = packet.getMidpoint(LandmarkName.CAMERA_ANKLE)
            .minus(packet.getMidpoint(LandmarkName.CAMERA_HIP))

        // The side chosen at construction fixes the sign of the plane axis: RIGHT uses PLUS_Z, and
        // any other BodySide uses MINUS_Z.
        return if (side == BodySide.RIGHT) ankleToHip.signedAngleInPlane(
            chest,
            Vector3D.PLUS_Z
        ) else ankleToHip.signedAngleInPlane(chest, Vector3D.MINUS_Z)
    }
}
