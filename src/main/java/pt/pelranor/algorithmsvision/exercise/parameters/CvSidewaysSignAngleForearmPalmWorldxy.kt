/*
 * Returns the signed angle between the camera palm vector and the camera forearm vector, measured
 * in the plane whose normal is +Z.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysSignAngleForearmPalmWorldxy(
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val forearmVector = packet.getCameraLimbVector(LimbName.FOREARM)
        val palmVector = packet.getCameraLimbVector(LimbName.PALM)

        return palmVector.signedAngleInPlane(forearmVector, planeVector = Vector3D.PLUS_Z)
    }
}
