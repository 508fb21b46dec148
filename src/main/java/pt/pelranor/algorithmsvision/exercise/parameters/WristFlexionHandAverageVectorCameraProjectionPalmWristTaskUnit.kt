/*
 * Computes a signed wrist angle from the mean of three wrist-to-knuckle vectors, all anchored on
 * CAMERA_PALM_WRIST. That mean is measured against the elbow/wrist relation with MINUS_Z as the
 * third argument. Each getLandmark result is unwrapped with !!, so any missing landmark throws.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class WristFlexionHandAverageVectorCameraProjectionPalmWristTaskUnit : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {

        // A single wrist read serves as the origin for all three differences and for the elbow
        // relation, so every vector shares one anchor.
        val wrist = now.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        val handMiddleBase = now.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!
        val middle = handMiddleBase - wrist

        val handRingBase = now.getLandmark(LandmarkName.CAMERA_RING_BASE)!!
        val ring = handRingBase - wrist

        val handIndexBase = now.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!
        val index = handIndexBase - wrist

        // One third of the sum gives the mean. For example, middle (0,3,0), ring (1,2,0) and index
        // (-1,4,0) average to (0,3,0).
        val averageWristToBase = (middle + ring + index).scaled(0.3333333333333333)

        val elbowInvWrist = now.landmarkRelation(LandmarkName.CAMERA_ELBOW, wrist)

        return averageWristToBase.signedAngleInPlane(elbowInvWrist, Vector3D.MINUS_Z)
    }
}
