/*
 * Returns the ratio of leg length to torso length on the opposite side, measured in 2D image
 * coordinates and handed to Angle as clamped degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalLowerUpperBodyProportionOppositeRom : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // Despite its name, shoulder holds OPPOSITE_SHOULDER, so torso and leg both come from the
        // opposite side.
        val shoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.toVector2D()
        val oppositeHip = packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!
        val torsoSize = (shoulder - oppositeHip.toVector2D()).length()
        // The leg runs from hip to ankle, fetching the same OPPOSITE_HIP landmark again.
        val legSize = (packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!.toVector2D() - packet.getLandmark(LandmarkName.OPPOSITE_ANKLE)!!.toVector2D()).length()
        // For example, a leg length of 0.9 and a torso of 0.6 give 1.5 degrees before clamping.
        return Angle.fromDegreesClamped(legSize / torsoSize)
    }
}
