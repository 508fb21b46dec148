/*
 * Returns the percentage value of the analyser's last target ROM, with no clamping applied here.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object UnboundedLastTargetPercentageGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser : RomAnalyser) : Float {
        return analyser.lastTargetRom.percentageValue
    }
}
