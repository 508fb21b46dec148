/*
 * Returns the 2D length of the packet's symmetric vector for CAMERA_EYE, which drops depth, and
 * carries that distance as the Angle's degree value rather than as an angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class EyeToEyeDistanceRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val eye = packet.getSymmetricVector(LandmarkName.CAMERA_EYE)
        return Angle.fromDegreesClamped(eye.toVector2D().length())
    }
}
