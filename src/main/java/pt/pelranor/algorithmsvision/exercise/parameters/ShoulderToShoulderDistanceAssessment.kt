/*
 * Returns the image-plane length of the camera shoulder symmetric vector as the degree value of an
 * Angle, so this distance is reported in the same type as the angular measures.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * Length of the camera shoulder vector projected onto the image plane.
 */
class ShoulderToShoulderDistanceAssessment : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val distance = kotlin.math.abs(
            packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D().length()
        )
        return Angle.fromDegreesClamped(distance)
    }
}
