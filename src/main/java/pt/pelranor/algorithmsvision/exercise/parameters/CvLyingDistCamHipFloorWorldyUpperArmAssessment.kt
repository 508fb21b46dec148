/*
 * Measures how far the mean y of elbow and knee lies from the hip, in units of the
 * shoulder-to-elbow distance. All four landmarks come from one side's camera set. That side is
 * chosen by comparing the z of the two shoulder landmarks, so the ratio never mixes sides.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvLyingDistCamHipFloorWorldyUpperArmAssessment :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Collect data
        val shoulder = currentPacket.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulder = currentPacket.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        // Declared without values so the if below assigns each exactly once, all from the same
        // side.
        val elbow: Vector3D
        val knee: Vector3D
        val hip: Vector3D
        val cameraShoulder: Vector3D

        // Only a strictly greater shoulder z selects the OPPOSITE_CAMERA_* set; equal z values
        // fall to the CAMERA_* set.
        if (shoulder.z > oppositeShoulder.z) {
            // Taking values from opposite camera
            elbow = currentPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_ELBOW)!!
            knee = currentPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_KNEE)!!
            hip = currentPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
            cameraShoulder = currentPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        } else {
            // Taking values from camera
            elbow = currentPacket.getLandmark(LandmarkName.CAMERA_ELBOW)!!
            knee = currentPacket.getLandmark(LandmarkName.CAMERA_KNEE)!!
            hip = currentPacket.getLandmark(LandmarkName.CAMERA_HIP)!!
            cameraShoulder = currentPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        }

        // Compute
        val charPartCamY = (elbow.y + knee.y) / 2
        // The scale is the distance between the chosen shoulder and elbow landmarks, taken on the
        // full vectors rather than in 2D.
        val charPartCamZ = cameraShoulder.distanceTo(elbow)

        // For elbow y 0.4 and knee y 0.6 (mean 0.5), hip y 0.3 and a shoulder-elbow distance of
        // 0.25, the result is 0.2 / 0.25 = 0.8.
        val result = (charPartCamY - hip.y) / charPartCamZ

        return Angle.fromDegreesClamped(result)
    }
}
