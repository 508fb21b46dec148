/*
 * Reports the X coordinate of the middle-finger base landmark as a clamped angle value.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvHandCenterXTaskUnit: VisionRomAssessment() {

    override fun computeRom(
            packet: VisionMotionPacket,
            referencePacket: VisionMotionPacket?
    ): Angle {

        // Holds the middle-finger base landmark; if it is missing, `!!` throws.
        val vectorFeetCenter = packet.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!

        return Angle.fromDegreesClamped(vectorFeetCenter.x)
    }

}
