/*
 * Returns the analyser's minRom, which RomAnalyserGroup.getLargestRom averages when any side is
 * not in the negative direction.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object MinRomGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser: RomAnalyser): Float {
        return analyser.minRom
    }
}
