/*
 * Measures how far apart the two ankles sit vertically in the current packet, expressed in average
 * lower-leg lengths; the reference packet is ignored. Both ankle landmarks and both lower-leg limb
 * vectors must be available, because each landmark lookup uses !!.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.abs

class CvLyingAnkleVerticalDisplacementAssessment : VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Collect data
        val ankle = currentPacket.getLandmark(LandmarkName.ANKLE)!!
        val oppositeAnkle = currentPacket.getLandmark(LandmarkName.OPPOSITE_ANKLE)!!
        // Averaging the 2D lengths of both lower legs gives one scale for both ankles. For
        // example, lengths 0.20 and 0.10 give 0.15, so ankle y values 0.50 and 0.44 give 0.06 /
        // 0.15 = 0.4.
        val normalizationBase = (currentPacket.getLimbVector(LimbName.LOWER_LEG).toVector2D().length() +
                currentPacket.getLimbVector(LimbName.OPPOSITE_LOWER_LEG).toVector2D().length()) / 2

        // Compute
        val variation = abs(ankle.y - oppositeAnkle.y) / normalizationBase

        return Angle.fromDegreesClamped(variation)
    }
}
