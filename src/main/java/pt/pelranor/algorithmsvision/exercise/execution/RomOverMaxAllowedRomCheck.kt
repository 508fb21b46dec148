/*
 * Reports whether the analyser has reached its goal, as a Boolean check function object.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object RomOverMaxAllowedRomCheck : (RomAnalyser) -> Boolean {

    override fun invoke(analyser: RomAnalyser) : Boolean {
        return analyser.hasReachedGoal
    }
}
