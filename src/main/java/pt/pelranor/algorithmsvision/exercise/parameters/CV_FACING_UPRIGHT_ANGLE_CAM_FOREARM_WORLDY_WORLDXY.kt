package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class CV_FACING_UPRIGHT_ANGLE_CAM_FOREARM_WORLDY_WORLDXY : VisionRomAssessment()
{
    /**
     * Angle of the forearm's camera projection against the vertical axis.
     * A zero-length forearm is cut off to a fixed angle.
     */
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val forearm = packet.getCameraLimbVector(LimbName.FOREARM).toVector2D()

        // A zero-length forearm has no direction to compare with +Y, so a fixed 90 degrees is
        // returned.
        return when (forearm.length() == 0.0) {
            true -> Angle.DEGREES_90
            false -> forearm.angleTo(Vector2D.PLUS_Y)
        }
    }
}
