/*
 * Computes a signed wrist angle from camera-space landmarks. The wrist/middle-knuckle relation is
 * measured against the elbow/wrist relation with MINUS_Z as the third argument.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class WristFlexionCameraProjectionTaskUnit : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {
        // The !! throws a NullPointerException when the packet has no CAMERA_MIDDLE_BASE, so a
        // frame without the landmark fails instead of yielding an angle.
        val middle = now.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!
        val wristInvMiddle = now.landmarkRelation(LandmarkName.CAMERA_PALM_WRIST,
            middle
        )
        // CAMERA_PALM_WRIST is read here separately to serve as the anchor for the elbow relation.
        val wrist = now.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        val elbowInvWrist = now.landmarkRelation(LandmarkName.CAMERA_ELBOW, wrist)

        return wristInvMiddle.signedAngleInPlane(elbowInvWrist, Vector3D.MINUS_Z)
    }
}
