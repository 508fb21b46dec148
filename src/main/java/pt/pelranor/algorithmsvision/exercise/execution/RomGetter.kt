/*
 * Returns the analyser's current ROM unchanged, as the plain getter for averaging across sides.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object RomGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser : RomAnalyser) : Float {
        return analyser.currentRom
    }
}
