/*
 * Computes a signed wrist angle from an averaged hand direction. The middle-knuckle relation and
 * the wrist-to-ring and wrist-to-index differences are averaged into one vector. The forearm
 * vector is built from getMoreVisibleLandmark for the wrist and elbow, while the hand landmarks
 * come from getLandmark. Any missing hand landmark throws at its !!.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class WristFlexionHandAverageVectorCameraProjectionPalmWristMostVisibleLandmarksTaskUnit :
    VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {

        val handMiddleBase = now.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!
        val wristInvMiddle = now.landmarkRelation(LandmarkName.CAMERA_PALM_WRIST,
            handMiddleBase
        )

        val handRingBase = now.getLandmark(LandmarkName.CAMERA_RING_BASE)!!
        val wrist = now.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        // Subtracting wrist from the knuckle points the vector from the wrist toward the ring
        // base.
        val wristToRing = handRingBase - wrist

        val handIndexBase = now.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!
        // This reads the same landmark as wrist again, so wrist2 holds the same value unless the
        // packet changes between calls.
        val wrist2 = now.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!

        val wristToIndexBase = handIndexBase - wrist2

        // Scaling by one third yields the mean. For example, (3,0,0) + (0,3,0) + (0,0,3) becomes
        // (1,1,1).
        val averageWristToBase = (wristInvMiddle + wristToRing + wristToIndexBase).scaled(0.3333333333333333)

        // These two points come from getMoreVisibleLandmark and not getLandmark, so they are not
        // unwrapped with !!.
        val wristFromView = now.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)
        val elbowFromView = now.getMoreVisibleLandmark(LandmarkName.CAMERA_ELBOW)
        // Subtracting the elbow from the wrist gives a vector pointing from the elbow toward the
        // wrist.
        val elbowInvWrist = wristFromView - elbowFromView

        return averageWristToBase.signedAngleInPlane(elbowInvWrist, Vector3D.MINUS_Z)
    }
}
