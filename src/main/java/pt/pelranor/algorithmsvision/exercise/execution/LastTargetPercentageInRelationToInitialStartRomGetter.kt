/*
 * Returns the percentage value of the analyser's limit ROM, for use wherever a ROM getter function
 * is expected.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object LastTargetPercentageInRelationToInitialStartRomGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser : RomAnalyser) : Float {
        return analyser.limitRom.percentageValue
    }
}
