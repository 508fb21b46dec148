/*
 * Returns the percentage value of the analyser's last target ROM as a getter function object.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object MinLastTargetPercentageGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser : RomAnalyser) : Float {
        return analyser.lastTargetRom.percentageValue
    }
}
