/*
 * Returns the signed angle, in the plane with a +Y normal, between the wrist-to-hand relation and
 * the elbow-to-wrist relation. The hand point is the mean of the middle, ring and index base
 * landmarks.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysWristFlexionCameraXzProjectionAverage(
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // we need index, middle and ring...
        val hand = packet.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!.plus(
            packet.getLandmark(LandmarkName.CAMERA_RING_BASE)!!).plus(
            packet.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!
        ).scaled(1.0/3.0)


        val wrist = hand.minus(packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!)

        // Wrist-to-averaged-hand relation, used as the hand direction.
        val a = packet.landmarkRelation(LandmarkName.CAMERA_PALM_WRIST,
            hand)

        // The elbow-to-wrist relation stands for the forearm direction that the hand angle is
        // measured against.
        val c = packet.landmarkRelation(LandmarkName.CAMERA_ELBOW,
            packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!)


        // Swapping a and c, or using MINUS_Y as the normal, would change how the angle is signed.
        return a.signedAngleInPlane(c, Vector3D.PLUS_Y)
    }
}
