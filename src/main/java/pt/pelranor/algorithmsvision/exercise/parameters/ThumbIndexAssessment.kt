/*
 * Measures the signed angle between the thumb axis (base to middle) and the index axis (base to
 * distal), passing +Z as the plane argument.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class ThumbIndexAssessment : VisionRomAssessment()
{
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ) : Angle
    {
        val thumbMiddleLandmark = packet.getLandmark(LandmarkName.CAMERA_THUMB_MIDDLE)!!
        val thumbAxis = packet.landmarkRelation(LandmarkName.CAMERA_THUMB_BASE,
            thumbMiddleLandmark
        )
        // Uses the distal joint rather than the tip, so the index axis spans the base to distal
        // segment.
        val indexDistalLandmark = packet.getLandmark(LandmarkName.CAMERA_INDEX_DISTAL)!!
        val indexAxis = packet.landmarkRelation(LandmarkName.CAMERA_INDEX_BASE,
            indexDistalLandmark
        )
        // The index axis is the receiver and the thumb axis the argument, matching the ordering
        // used in ThumbAbductionAssessment.
        return indexAxis.signedAngleInPlane(thumbAxis, Vector3D.PLUS_Z)
    }
}
