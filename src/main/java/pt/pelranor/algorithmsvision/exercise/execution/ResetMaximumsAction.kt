/*
 * Resets the analyser's maximums through resetMaximums, as an action applied to one analyser at a
 * time.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object ResetMaximumsAction : (RomAnalyser) -> Unit {

    override fun invoke(analyser: RomAnalyser) {
        analyser.resetMaximums()
    }
}
