/*
 * Lists compliance outcomes, each with a priority and a flag for compatibility with the initial
 * position; priorities do not follow declaration order, as BLOCK_WRONG_SIDE has 8.
 */
package pt.pelranor.algorithmsvision.exercise.execution

enum class ExerciseComplianceState(val priority: Int, val compatibleWithInitialPosition: Boolean) {
    WRONG(0, true), WRONG_DIRECTION(1, false), WRONG_SIDE(2, false), BLOCK_WRONG_SIDE(8, false), NOT_COMPLIANT(3, false),
    GIVE_UP(4, true), DISREGARD_MAIN_TASK(5, false),
    BACK_TO_INITIAL_POSITION_AFTER_REP_FINISHED(6, false), COMPLIANT(7, false), RESET_MAIN_TASKS(9, false)
}
