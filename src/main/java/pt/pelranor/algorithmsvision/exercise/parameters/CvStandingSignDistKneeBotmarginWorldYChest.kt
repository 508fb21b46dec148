package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Knee gap from the y = 1 edge, scaled against chest length; a knee.y of 0.7 passes 0.3.
 */
class CvStandingSignDistKneeBotmarginWorldYChest : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val chest = packet.getLimbAngle(LimbName.CHEST)
        val knee = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
        return Angle.fromDegreesClamped((1 - knee.y) / chest)
    }
}
