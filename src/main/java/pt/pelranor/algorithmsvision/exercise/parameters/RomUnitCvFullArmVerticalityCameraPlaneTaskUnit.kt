/*
 * Measures the arm's tilt in the camera plane: the angle between the shoulder-to-wrist vector,
 * taken in 2D, and the +Y axis.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvFullArmVerticalityCameraPlaneTaskUnit: VisionRomAssessment() {

    override fun computeRom(
            currentPacket: VisionMotionPacket,
            referencePacket: VisionMotionPacket?
    ): Angle {
        // Both landmarks are required; if either is missing, `!!` throws.
        val wrist = currentPacket.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val shoulder = currentPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        // Subtracting shoulder from wrist makes the vector point toward the hand before it is
        // compared with +Y.
        return (wrist - shoulder).toVector2D().angleTo(Vector2D.PLUS_Y)
    }

}
