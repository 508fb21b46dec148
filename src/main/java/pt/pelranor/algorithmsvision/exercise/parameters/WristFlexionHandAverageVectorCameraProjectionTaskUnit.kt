/*
 * Computes a signed wrist angle like the palm-wrist variant, but every anchor is CAMERA_WRIST. The
 * middle knuckle enters through landmarkRelation, while the ring and index enter through plain
 * subtraction. The three are averaged and measured against the elbow/wrist relation with MINUS_Z.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class WristFlexionHandAverageVectorCameraProjectionTaskUnit : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {

        // The !! on each getLandmark call throws when that landmark is absent.
        val handMiddleBase = now.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!
        val wristInvMiddle = now.landmarkRelation(LandmarkName.CAMERA_WRIST,
            handMiddleBase
        )

        val handRingBase = now.getLandmark(LandmarkName.CAMERA_RING_BASE)!!
        val wrist = now.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val wristToRing = handRingBase - wrist

        val handIndexBase = now.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!
        // CAMERA_WRIST is read three times in this method (wrist, wrist2, wrist3). Each read uses
        // the same packet, so the values agree.
        val wrist2 = now.getLandmark(LandmarkName.CAMERA_WRIST)!!

        val wristToIndexBase = handIndexBase - wrist2

        // Scaling by one third gives the mean of the middle relation and the two knuckle
        // differences.
        val averageWristToBase = (wristInvMiddle + wristToRing + wristToIndexBase).scaled(0.3333333333333333)

        val wrist3 = now.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val elbowInvWrist = now.landmarkRelation(LandmarkName.CAMERA_ELBOW, wrist3)

        return averageWristToBase.signedAngleInPlane(elbowInvWrist, Vector3D.MINUS_Z)
    }
}
