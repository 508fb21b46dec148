/*
 * Measures thumb abduction as a signed angle, passing +Z as the plane argument. It compares the
 * thumb base-to-middle vector with the wrist-to-ring-base vector, both built with landmarkRelation
 * from the packet's landmarks.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import pt.pelranor.algorithmsvision.vision.limbs.Hand
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class ThumbAbductionAssessment : VisionRomAssessment()
{
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ) : Angle
    {
        // The thumb middle and ring base landmarks must be present, or !! throws.
        val thumbMiddleLandmark = packet.getLandmark(LandmarkName.CAMERA_THUMB_MIDDLE)!!
        val thumbCanonicEnd = packet.landmarkRelation(LandmarkName.CAMERA_THUMB_BASE,
            thumbMiddleLandmark
        )

        val ringBaseLandmark = packet.getLandmark(Hand.Finger.RING.base)!!
        val thumbReferenceEnd = packet.landmarkRelation(LandmarkName.CAMERA_PALM_WRIST,
            ringBaseLandmark
        )
        // Order matters: the wrist-to-ring reference vector is the receiver and the thumb vector
        // is the argument, so swapping them changes what is measured against what.
        return thumbReferenceEnd.signedAngleInPlane(thumbCanonicEnd, Vector3D.PLUS_Z)
    }
}
