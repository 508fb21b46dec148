/*
 * Scores how far the larger y of the camera wrist and camera knee lies from the camera hip along
 * y. The gap is scaled by half the CHEST value returned by getLimbAngle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.max

class CvLyingDistCamHipFloorWorldyHalfChestAssessment :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        val cameraWrist = currentPacket.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val cameraKnee = currentPacket.getLandmark(LandmarkName.CAMERA_KNEE)!!
        val cameraHip = currentPacket.getLandmark(LandmarkName.CAMERA_HIP)!!

        // max keeps the larger y of the two: wrist 0.5 and knee 0.7 give 0.7.
        val charPartWorldY = max(cameraWrist.y, cameraKnee.y)

        // Half of the chest length
        val normalizationBase = currentPacket.getLimbAngle(LimbName.CHEST) / 2

        // Compute
        val initialValue = (charPartWorldY - cameraHip.y) / normalizationBase

        // With hip y 0.4 and a CHEST value of 0.6 (base 0.3), the result is (0.7 - 0.4) / 0.3 =
        // 1.0; a point whose y is below the hip's gives a negative value.
        return Angle.fromDegreesClamped(initialValue)
    }
}
