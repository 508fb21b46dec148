/*
 * Measures how far the shoulder line turns toward or away from the camera, as the signed angle
 * from the shoulder vector to PLUS_Z around the spine. The shoulder vector always points toward
 * the shoulder with larger z. The spine normal is flipped when the hip x is not below the shoulder
 * x, which keeps the sign tied to the body's facing.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class ChestRotationRomAssessment : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        // Hip Lines
        val cameraHip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!

        // Shoulder Lines
        val cameraShoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val oppositeCameraShoulder = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        // The spine runs from the hip midpoint to the shoulder midpoint and serves as the rotation
        // axis for the signed angle.
        val nomralSpine = packet.getMidpoint(LandmarkName.CAMERA_SHOULDER).minus(packet.getMidpoint(LandmarkName.CAMERA_HIP))

        // Ordering by z makes the vector point toward larger z. Equal z takes the
        // opposite-minus-camera branch.
        val shoulderRelationVector = if (cameraShoulder.z > oppositeCameraShoulder.z) cameraShoulder.minus(oppositeCameraShoulder) else oppositeCameraShoulder.minus(cameraShoulder)

        // Output ROM
        return  if (cameraHip.x < cameraShoulder.x) {
            shoulderRelationVector.signedAngleInPlane(Vector3D.PLUS_Z, nomralSpine)
        } else {
            shoulderRelationVector.signedAngleInPlane(Vector3D.PLUS_Z, nomralSpine.negated())
        }
    }


}
