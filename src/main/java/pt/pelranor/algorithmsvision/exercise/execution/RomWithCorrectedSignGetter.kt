/*
 * Returns the current ROM negated unless the analyser is in the negative direction, so 30 becomes
 * -30 in the positive direction.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object RomWithCorrectedSignGetter : (RomAnalyser) -> Float {

    override fun invoke(analyser : RomAnalyser) : Float {
        val isNegativeDirection = analyser.isNegativeDirection
        val currentRom = analyser.currentRom
        return if (isNegativeDirection.not()) -currentRom else currentRom
    }
}
