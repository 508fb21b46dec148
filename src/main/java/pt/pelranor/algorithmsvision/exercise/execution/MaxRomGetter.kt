/*
 * Returns the analyser's maxRom, which RomAnalyserGroup.getLargestRom averages when every side is
 * in the negative direction.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object MaxRomGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser: RomAnalyser): Float {
        return analyser.maxRom
    }
}
