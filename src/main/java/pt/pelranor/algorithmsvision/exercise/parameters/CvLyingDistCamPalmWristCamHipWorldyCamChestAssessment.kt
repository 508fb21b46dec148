/*
 * Measures the vertical gap between wrist and hip on one body side, divided by the 2D length of
 * the camera chest vector. The side is chosen by comparing the z of the two shoulder landmarks.
 * Wrist and hip repeat the same comparison, so they always come from the same side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.abs

class CvLyingDistCamPalmWristCamHipWorldyCamChestAssessment :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Collect data
        val shoulder = currentPacket.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulder = currentPacket.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!

        // The comparison is a strict less-than, so equal shoulder z values read the
        // OPPOSITE_CAMERA_* landmarks.
        val wristY = when {
            shoulder.z < oppositeShoulder.z -> currentPacket.getLandmark(LandmarkName.CAMERA_WRIST)!!.y
            else -> currentPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_WRIST)!!.y
        }

        val hipY = when {
            shoulder.z < oppositeShoulder.z -> currentPacket.getLandmark(LandmarkName.CAMERA_HIP)!!.y
            else -> currentPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!.y
        }

        // Compute
        val result = abs(wristY - hipY) /
                currentPacket.getCameraLimbVector(LimbName.CHEST).toVector2D().length()

        // Wrist y 0.3, hip y 0.6 and a chest 2D length of 0.4 give 0.3 / 0.4 = 0.75. abs makes the
        // result the same whichever of the two is higher.
        return Angle.fromDegreesClamped(result)
    }
}
