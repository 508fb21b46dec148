/*
 * Smooths a caller-chosen landmark set, driven by upper leg verticality. It uses
 * JitterCorrection's default tuning of 0.35, 0.15 and 2.0.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

class HipFlexionJitterCorrection(
    type: Type,
    mirrorSides: Boolean,
    names: Array<LandmarkName>
) :
    JitterCorrection(type, mirrorSides, names) {

    override fun computeRom(input: VisionInput, bodySide: BodySide): Angle {
        return RomTask.UPPER_LEG_VERTICALITY.getRom(input, bodySide)
    }
}
