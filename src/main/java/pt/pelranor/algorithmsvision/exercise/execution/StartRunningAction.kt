package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask

/**
 * Updates the base rom whenever the exercise starts running, unless the task's update method is
 * ON_START_EXERCISE or NONE.
 */

internal object StartRunningAction : (RomAnalyser) -> Unit {

    override fun invoke(analyser: RomAnalyser) {
        val updateMethod = (analyser.task as RomTask).baseRomUpdateMethod
        // ON_START_EXERCISE is left to ExerciseStartAction, so the base ROM is not taken again
        // each time running starts.
        if (updateMethod != RomTask.BaseRomUpdateMethod.ON_START_EXERCISE && updateMethod != RomTask.BaseRomUpdateMethod.NONE) {
            analyser.updateBaseRom()
        }
    }
}
