/*
 * Returns the analyser's minRom, which UpdateMaxOfRomAndPercentagesAction lowers whenever the
 * current ROM falls below it.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object MinOfRomGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser: RomAnalyser): Float {
        return analyser.minRom
    }
}
