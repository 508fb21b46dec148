/*
 * Measures shoulder flexion or extension for the arm whose shoulder has the smaller z value. It
 * compares the camera-side and opposite shoulder landmarks, builds that arm's shoulder-to-elbow
 * vector, and returns a signed angle. The reference axis and sign vector depend on both the chosen
 * arm and the configured side. Equal z values fall to the opposite-arm branch.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class DeadbugShoulderFlexionExtensionTaskUnit(val side: BodySide): VisionRomAssessment() {

    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val cameraShoulder = visionMotionPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val oppositeCameraShoulder = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        if (cameraShoulder.z < oppositeCameraShoulder.z){
            // Camera-side shoulder has the smaller z: measure the camera-side arm
            val cameraElbow = visionMotionPacket.getLandmark(LandmarkName.CAMERA_ELBOW)!!
            // The arm vector runs from shoulder to elbow.
            val cameraArm = cameraElbow - cameraShoulder
            // The two sides use mirrored axes, +X with +Z versus -X with -Z, so the same movement
            // gives matching signs on either side.
            if (side == BodySide.RIGHT){
                return cameraArm.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Z)
            } else {
                return cameraArm.signedAngleInPlane(Vector3D.MINUS_X, Vector3D.MINUS_Z)
            }
        } else {
            // Otherwise measure the opposite arm
            val cameraElbow = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_ELBOW)!!
            // The local named cameraElbow holds the opposite elbow in this branch.
            val cameraArm = cameraElbow - oppositeCameraShoulder
            // Here -Y is the receiver and the arm the argument, with -Z for RIGHT and +Z
            // otherwise, unlike the camera-arm branch.
            if (side == BodySide.RIGHT){
                return Vector3D.MINUS_Y.signedAngleInPlane(cameraArm, Vector3D.MINUS_Z)
            } else {
                return Vector3D.MINUS_Y.signedAngleInPlane(cameraArm, Vector3D.PLUS_Z)
            }
        }
    }
}
