/*
 * Returns the angle between the upper-leg vector and the depth axis. Which direction of that axis
 * is used depends on which shoulder landmark lies deeper.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class HipFlexionRomAssessment : VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val vector = visionMotionPacket.getLimbVector(LimbName.UPPER_LEG)
        val shoulderCamera = visionMotionPacket.getLandmark(LandmarkName.SHOULDER)!!
        val shoulderOpposite = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        // The reference is +z when SHOULDER has the greater z, and -z otherwise, including when
        // the depths are equal.
        return if (shoulderCamera.z > shoulderOpposite.z) {
            vector.angleTo(Vector3D.PLUS_Z)
        } else {
            vector.angleTo(Vector3D.MINUS_Z)
        }
    }
}
