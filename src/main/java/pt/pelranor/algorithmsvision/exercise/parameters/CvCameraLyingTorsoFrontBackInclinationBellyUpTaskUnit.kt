/*
 * Measures torso inclination while lying as the chest vector's signed angle against an X/Z axis
 * pair. The side parameter and the depth direction of the shoulder line choose which pair is used,
 * and the parent packet is ignored.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraLyingTorsoFrontBackInclinationBellyUpTaskUnit(
    private val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val chestVector = packet.getCameraLimbVector(LimbName.CHEST)
        val shoulder = packet.getSymmetricVector(LandmarkName.SHOULDER)
            .let {
                // RIGHT negates the shoulder line, which flips which axis pair is chosen below for
                // the same pose.
                if (side == BodySide.RIGHT) it.negated() else it
            }

        val (uV, wV) = if (shoulder.dot(Vector3D.PLUS_Z) > 0.0) {
            Vector3D.MINUS_X to Vector3D.PLUS_Z
        } else {
            Vector3D.PLUS_X to Vector3D.MINUS_Z
        }

        return chestVector.signedAngleInPlane(uV, wV)
    }
}
