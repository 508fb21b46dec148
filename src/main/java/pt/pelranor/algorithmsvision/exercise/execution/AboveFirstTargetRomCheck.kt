/*
 * Reports whether the analyser is in its target range, as a Boolean check function object.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object AboveFirstTargetRomCheck : (RomAnalyser) -> Boolean {

    override fun invoke(analyser: RomAnalyser) : Boolean {
        return analyser.isInTargetRange
    }
}
