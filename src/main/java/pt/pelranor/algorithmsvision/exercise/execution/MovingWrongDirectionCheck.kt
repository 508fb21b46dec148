/*
 * Reports whether the analyser has reached the opposite direction, as a Boolean check function
 * object.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object MovingWrongDirectionCheck : (RomAnalyser) -> Boolean {

    override fun invoke(analyser: RomAnalyser) : Boolean {
        return analyser.isOppositeDirectionReached
    }
}
