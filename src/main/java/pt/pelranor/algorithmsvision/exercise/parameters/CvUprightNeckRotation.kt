package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.atan2
import kotlin.math.sqrt
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Head rotation from the nose's horizontal offset to the ear midpoint against half the ear span.
 * Ears at 0.4 and 0.6 with the nose at 0.55 give 0.05 against 0.1.
 */
class CvUprightNeckRotation(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val ear = packet.getLandmark(LandmarkName.EAR)!!
        val oppositeEar = packet.getLandmark(LandmarkName.OPPOSITE_EAR)!!
        val nose = packet.getLandmark(LandmarkName.NOSE)!!
        val nx = nose.x
        val x1 = ear.x
        val x2 = oppositeEar.x

        // Calcular el punto medio de las orejas
        val earsMidpoint = (x1 + x2) / 2

        // Calcular diferencia horizontal entre nariz y punto medio de orejas
        val noseToMidpointX = if (side == BodySide.RIGHT) earsMidpoint - nx else nx - earsMidpoint

        // Factor de escala para la relación de aspecto
        val halfAsp = sqrt(3.0)

        // Calcular la diferencia del lado correspondiente
        val noseSideDelta = if (noseToMidpointX < 0) earsMidpoint - x1 else x2 - earsMidpoint

        // Aplicar la lógica de orientación específica por lado
        return when (side) {
            // For the left side, atan2(-0.05 / 1.732, 0.1) is about -16.1°, returned negated as
            // 16.1°.
            BodySide.RIGHT -> Angle.fromRadians(-atan2(noseToMidpointX / halfAsp, -noseSideDelta))
            else -> Angle.fromRadians(-atan2(-noseToMidpointX / halfAsp, noseSideDelta))
        }
    }
}
