package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask

/**
 * Updates the base rom when the exercise starts, unless the task's update method is NONE.
 */

internal object ExerciseStartAction : (RomAnalyser) -> Unit {

    override fun invoke(analyser: RomAnalyser) {
        // The cast assumes a RomTask, which RomAnalyserGroup always passes; other task types throw
        // ClassCastException.
        if ((analyser.task as RomTask).baseRomUpdateMethod != RomTask.BaseRomUpdateMethod.NONE) {
            analyser.updateBaseRom()
        }
    }
}
