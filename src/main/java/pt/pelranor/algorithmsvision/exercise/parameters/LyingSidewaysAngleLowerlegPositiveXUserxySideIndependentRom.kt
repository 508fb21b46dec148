/*
 * Measures the lower leg's signed angle from +X with -Z as the third argument. The knee-ankle
 * vector is first flipped into the +X half, so a leg pointing either way reads the same.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class LyingSidewaysAngleLowerlegPositiveXUserxySideIndependentRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        val kneeLandmark = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
        var kneeToAnkle = packet.landmarkRelation(LandmarkName.CAMERA_ANKLE, kneeLandmark)
        val plusX = Vector3D.PLUS_X
        // Make the result independent of the side the leg points to
        if (kneeToAnkle.dot(plusX) < 0)
            kneeToAnkle = kneeToAnkle.negated()
        return kneeToAnkle.signedAngleInPlane(plusX, Vector3D.MINUS_Z)
    }

}
