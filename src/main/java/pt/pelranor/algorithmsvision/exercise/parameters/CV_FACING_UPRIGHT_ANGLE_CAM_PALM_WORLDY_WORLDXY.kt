package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class CV_FACING_UPRIGHT_ANGLE_CAM_PALM_WORLDY_WORLDXY : VisionRomAssessment()
{
    /**
     * Angle of the palm's camera projection against the vertical axis.
     * A palm shorter than half the ear distance is cut off to a fixed angle.
     */
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {

        val palm = packet.getCameraLimbVector(LimbName.PALM).toVector2D()
        val ear = packet.getSymmetricVector(LandmarkName.CAMERA_EAR).toVector2D()

        // The cutoff scales with ear distance, so it follows the body's size in the image.
        // Example: ear distance 0.1 means a palm of 0.05 or less gives 90 degrees. Equality counts
        // as too short.
        return when (palm.length() <= 0.5 * ear.length()) {

            true -> Angle.DEGREES_90
            false -> palm.angleTo(Vector2D.PLUS_Y)
        }
    }
}
