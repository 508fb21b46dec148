package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class EarsShouldersRatioRom : VisionRomAssessment() {
    /**
     * Returns ear length over shoulder length, both taken in 2D so depth is dropped. The ratio
     * travels as the Angle's degree value, not as an angle.
     */
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val ears = packet.getSymmetricVector(LandmarkName.EAR)
        val shoulders = packet.getSymmetricVector(LandmarkName.SHOULDER)
        return Angle.fromDegreesClamped((ears.toVector2D().length()) / (shoulders.toVector2D().length()))
    }

}
