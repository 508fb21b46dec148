/*
 * Returns the analyser's maxRom, as a getter function object for averaging across sides.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object SmallestRomMaxGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser : RomAnalyser) : Float {
        return analyser.maxRom
    }
}
