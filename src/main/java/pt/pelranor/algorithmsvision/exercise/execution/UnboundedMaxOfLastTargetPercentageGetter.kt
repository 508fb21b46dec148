/*
 * Returns the analyser's stored startMinRom unchanged, as a getter function object.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object UnboundedMaxOfLastTargetPercentageGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser : RomAnalyser) : Float {
        return analyser.startMinRom
    }
}
