/*
 * Reads knee flexion from the side as the 2D angle between the thigh (hip to knee) and the shank
 * (knee to ankle) in the image plane.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalKneeFlexionFacingSidewaysRom : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val kneePoint = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!.toPoint2D()
        // Both differences point along the leg, so a straight leg gives parallel vectors.
        val knee = kneePoint - packet.getLandmark(LandmarkName.CAMERA_HIP)!!.toPoint2D()
        val ankle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!.toPoint2D() - packet.getLandmark(LandmarkName.CAMERA_KNEE)!!.toPoint2D()
        // Only x and y enter, so any bend toward the camera is ignored.
        return ankle.angleTo(knee)
    }
}
