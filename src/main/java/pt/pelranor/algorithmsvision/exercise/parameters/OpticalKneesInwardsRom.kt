/*
 * Compares the 2D spacing of the ankles with that of the knees and returns the ratio as a clamped
 * degree value. Knees drawing in closer than the ankles push the value up.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalKneesInwardsRom : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // Only image-plane x and y are used, so differences in depth do not count.
        val ankleRelation =
            packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!.toVector2D() - packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_ANKLE)!!.toVector2D()
        val kneeRelation = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!.toVector2D() - packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_KNEE)!!.toVector2D()
        // For example, ankles 0.3 apart and knees 0.2 apart give 1.5 degrees before clamping.
        return Angle.fromDegreesClamped(ankleRelation.length() / kneeRelation.length())
    }
}
