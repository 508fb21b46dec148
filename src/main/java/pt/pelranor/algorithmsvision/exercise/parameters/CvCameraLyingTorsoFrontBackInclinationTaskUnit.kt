/*
 * Measures lying torso inclination as the chest vector's signed angle against an X/Z axis pair,
 * chosen by the depth direction of the side-adjusted shoulder line; the parent packet is not used.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraLyingTorsoFrontBackInclinationTaskUnit(
    private val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val chestVector = packet.getCameraLimbVector(LimbName.CHEST)
        val shoulder = packet.getSymmetricVector(LandmarkName.SHOULDER)
            .let {
                // Here LEFT is the side that negates the shoulder line, so a given pose selects
                // opposite axis pairs for LEFT and RIGHT.
                if (side == BodySide.LEFT) it.negated() else it
            }

        // Both axes flip together between branches, and a z dot product of exactly zero falls to
        // the PLUS_X/MINUS_Z pair.
        val (uV, wV) = if (shoulder.dot(Vector3D.PLUS_Z) > 0.0) {
            Vector3D.MINUS_X to Vector3D.PLUS_Z
        } else {
            Vector3D.PLUS_X to Vector3D.MINUS_Z
        }

        return chestVector.signedAngleInPlane(uV, wV)
    }
}
