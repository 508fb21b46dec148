/*
 * Returns the analyser's maxRom, which UpdateMaxOfRomAndPercentagesAction raises whenever the
 * current ROM exceeds it.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object MaxOfRomGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser : RomAnalyser) : Float {
        return analyser.maxRom
    }
}
