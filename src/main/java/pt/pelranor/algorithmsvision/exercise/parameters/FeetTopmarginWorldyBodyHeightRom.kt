/*
 * A single-frame version of the feet-to-body-height ratio that reads no reference packet.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.max

class FeetTopmarginWorldyBodyHeightRom : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val heelHeight = internalPacket.getLandmark(LandmarkName.CAMERA_ANKLE)!!.y
        val heelHeight2= internalPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_ANKLE)!!.y
        val feetHeight = max(heelHeight, heelHeight2)
        val topEyeHeight=internalPacket.getMidpoint(LandmarkName.CAMERA_EYE).y
        // Divides feetHeight by its distance to the eye midpoint; feet at y 0.9 with eyes at 0.3
        // give 0.9 / 0.6 = 1.5.
        return Angle.fromDegreesClamped(feetHeight / (feetHeight - topEyeHeight))
    }


}
