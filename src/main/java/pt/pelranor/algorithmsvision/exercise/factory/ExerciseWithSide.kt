/*
 * Pairs an exercise with its execution side; toString gives text such as "OPTICAL_SQUAT on side
 * LEFT".
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.body.data.ExecutionSide

class ExerciseWithSide(
    @JvmField val exercise: ExerciseUtils.Exercise,
    @JvmField val executionSide: ExecutionSide
) {
    override fun toString(): String {
        return exercise.name + " on side " + executionSide.name
    }
}
