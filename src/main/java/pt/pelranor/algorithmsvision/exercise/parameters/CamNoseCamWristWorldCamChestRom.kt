/*
 * Expresses the 2D distance between the camera nose and the camera wrist as a multiple of the
 * camera chest limb vector's length, and passes the result on as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CamNoseCamWristWorldCamChestRom : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        return internalPacket.getPosition(LandmarkName.CAMERA_NOSE).let { nosePixel->
            val wristPixel=internalPacket.getPosition(LandmarkName.CAMERA_WRIST)
            val noseToWristLength=(wristPixel - nosePixel).length()
            val chestCameraPixel=internalPacket.getCameraLimbVector(LimbName.CHEST).toVector2D()
            // A wrist 90 units from the nose with a 60-unit chest gives 1.5.
            val value=noseToWristLength/chestCameraPixel.length()
            Angle.fromDegreesClamped(value)
        }
    }
}
