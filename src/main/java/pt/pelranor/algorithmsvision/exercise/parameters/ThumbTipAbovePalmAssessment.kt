/*
 * Measures the y gap from the thumb tip to the index base, normalised by the 2D length of the
 * index base-to-proximal segment, so the result does not depend on hand scale in the image.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class ThumbTipAbovePalmAssessment : VisionRomAssessment()
{
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ) : Angle
    {
        val thumbTipHeight = packet.getLandmark(LandmarkName.CAMERA_THUMB_TIP)!!.y
        val indexBaseHeight = packet.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!.y
        // Only this vector's length is used, so its direction, proximal to base, does not matter.
        val indexBaseToProximalSize = packet.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!
            .minus(packet.getLandmark(LandmarkName.CAMERA_INDEX_PROXIMAL)!!)
        val indexBaseToProximalLength =
            indexBaseToProximalSize.toVector2D().length()
        // The result is positive when the index base y exceeds the thumb tip y. For example, a gap
        // of 0.02 over a length of 0.04 passes 0.5 to Angle.fromDegrees, which, unlike
        // fromDegreesClamped, has no clamp.
        return Angle.fromDegrees((indexBaseHeight - thumbTipHeight)/indexBaseToProximalLength)
    }
}
