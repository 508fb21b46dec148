/*
 * Divides the camera ear-to-nose distance by the opposite ear-to-nose distance and returns the
 * ratio through Angle.fromDegreesClamped as degrees; only the current packet is read.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CamEarOCamNoseWorldxyCamEarCamNoseRom : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val landmarkLeft = internalPacket.getPosition(LandmarkName.CAMERA_EAR)
        val landmarkRight = internalPacket.getPosition(LandmarkName.OPPOSITE_CAMERA_EAR)
        val landmarkNose = internalPacket.getPosition(LandmarkName.CAMERA_NOSE)
        val earsDistance = (landmarkRight - landmarkNose).length()
        val leftEarNoseDistance = (landmarkLeft - landmarkNose).length()
        // Both distances are measured from the nose, so equal distances give 1.0, and 20 against
        // 40 gives 0.5.
        val value = leftEarNoseDistance / earsDistance
        return Angle.fromDegreesClamped(value)
    }
}
