/*
 * Measures upper arm abduction as its signed angle from a shoulder-to-hip line built from raw
 * landmarks, with a side-dependent Z normal (MINUS_Z for LEFT); the parent packet is ignored.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraShoulderAbductionToShoulderToHipProjectedOnCameraTaskUnit(
    private val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val upperArmProjX = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        val wV = if (side == BodySide.LEFT) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        // Both HIP and SHOULDER must be present, or !! throws before any angle is computed.
        val hip = packet.getLandmark(LandmarkName.HIP)!!
        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        // hip minus shoulder points from the shoulder toward the hip.
        val shoulderToHip = hip.minus(shoulder)
        return upperArmProjX.signedAngleInPlane(shoulderToHip, wV)
    }
}
