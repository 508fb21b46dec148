/*
 * Resets the analyser's current cycle, as an action applied to one analyser at a time.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

internal object ResetAction : (RomAnalyser) -> Unit {
    override fun invoke(analyser: RomAnalyser) {
        analyser.resetCycle()
    }
}
