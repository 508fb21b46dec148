/*
 * Computes a signed wrist angle from a single knuckle instead of an average. The method picks the
 * middle, ring or index base by comparing y values, relates CAMERA_WRIST to the chosen knuckle,
 * and measures that against the elbow/wrist relation with MINUS_Z. Each landmark is unwrapped with
 * !!, so any missing one throws.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class WristFlexionHandMaxVerticalityVectorCameraProjectionTaskUnit : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {

        val handMiddleBase = now.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!
        val handRingBase = now.getLandmark(LandmarkName.CAMERA_RING_BASE)!!
        val handIndexBase = now.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!

        // Both comparisons are strict, so a knuckle tied for the largest y is not chosen by this
        // flag.
        val middleBaseFurtherAway =
            handMiddleBase.y > handRingBase.y && handMiddleBase.y > handIndexBase.y
        // For example, middle y 0.4, ring y 0.4 and index y 0.2 leave both flags false. The else
        // branch then picks the index base, even though its y is the smallest.
        val ringBaseFurtherAway =
            handRingBase.y > handMiddleBase.y && handRingBase.y > handIndexBase.y

        // Uses the knuckle with the largest y, falling back to the index base
        val wristInvMiddle = if (middleBaseFurtherAway) {
            now.landmarkRelation(LandmarkName.CAMERA_WRIST,
                handMiddleBase
            )
        } else if (ringBaseFurtherAway) {
            now.landmarkRelation(LandmarkName.CAMERA_WRIST,
                handRingBase
            )
        } else {
            now.landmarkRelation(LandmarkName.CAMERA_WRIST,
                handIndexBase
            )
        }

        // The wrist is read again here for the elbow relation, separate from the reads inside
        // landmarkRelation above.
        val wrist = now.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val elbowInvWrist = now.landmarkRelation(LandmarkName.CAMERA_ELBOW, wrist)

        return wristInvMiddle.signedAngleInPlane(elbowInvWrist, Vector3D.MINUS_Z)
    }
}
