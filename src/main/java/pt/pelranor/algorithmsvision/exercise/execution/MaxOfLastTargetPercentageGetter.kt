/*
 * Returns the analyser's startMinRom, which UpdateMaxOfRomAndPercentagesAction raises to the
 * largest last target percentage it sees.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object MaxOfLastTargetPercentageGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser : RomAnalyser) : Float {
        return analyser.startMinRom
    }
}
