/*
 * Chooses one of two mirrored planes in each frame, based on the side and on which shoulder has
 * the larger z, then measures the ear-to-nose vector in that plane.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 * Measures the sideways tilt of the camera-facing ear relative to the nose.
 */
class SidewaysEarNoseAssessment(val side:BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val ear = packet.getLandmark(LandmarkName.CAMERA_EAR)!!
        val nose = packet.getLandmark(LandmarkName.CAMERA_NOSE)!!
        val earNoseVector = nose.minus(ear)
        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        // True when the shoulder's z exceeds the opposite shoulder's z. A tie counts as false.
        val anglePlane = shoulder.z > oppositeShoulder.z
        // When the depth order agrees with RIGHT, or its absence agrees with LEFT, the positive
        // X/Z plane is used. Otherwise both axes are negated.
        if (anglePlane == (side == BodySide.RIGHT)) {
            return earNoseVector.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Z)
        }
        else {
            return earNoseVector.signedAngleInPlane(Vector3D.MINUS_X, Vector3D.MINUS_Z)
        }
    }
}
