package pt.pelranor.algorithmsvision.exercise.constraints

/**
 * Defines when a [Constraint] has to be evaluated.
 */
enum class EvaluationTiming {

    /**
     * The constraint is evaluated in the initial position and during execution.
     */
    STANDARD(true, true, false, false, false, 5),

    /**
     * The constraint is only evaluated in the initial position.
     */
    INITIAL_ONLY(true, false, false, false, false, 3),

    /**
     * The constraint is only evaluated in the initial position, and only once.
     */
    INITIAL_ONLY_ONCE(true, false, true, false, false, 2),

    /**
     * The constraint is only evaluated in the initial position and allows
     * leaving the initial position while running.
     */
    INITIAL_ALWAYS(true, false, false, true, false, 0),

    /**
     * The constraint is only evaluated during execution.
     */
    EXECUTION_ONLY(false, true, false, false, false, 4),

    /**
     * The constraint is only evaluated in the initial position when the exercise is initialized.
     */
    INIT_EXERCISE_ONLY(true, false, false, false, true, 1);

    /**
     * Returns null for every constant.
     */
    fun getControllingTask(): ConstraintControllingTask? {
        return null
    }

    fun isActiveInInitialPosition(): Boolean {
        return activeInInitialPosition
    }

    fun isActiveDuringExecution(): Boolean {
        return activeDuringExecution
    }

    fun evaluateOnlyOnce(): Boolean {
        return evaluateOnlyOnce
    }

    fun allowsOutOfInitialPositionWhileRunning(): Boolean {
        return allowsOutOfInitialPositionWhileRunning
    }

    fun isActiveInitExercise(): Boolean {
        return isInitialExerciseOnly
    }

    /**
     * Orders by priority, not declaration order. INITIAL_ALWAYS (0) is lowest and STANDARD (5)
     * highest, so INITIAL_ONLY against EXECUTION_ONLY gives a negative result (3 vs 4).
     */
    fun compareWith(other: EvaluationTiming): Int {
        return priority.compareTo(other.priority)
    }

    fun getPriority(): Int {
        return priority
    }

    private val activeInInitialPosition: Boolean
    private val activeDuringExecution: Boolean
    private val evaluateOnlyOnce: Boolean
    private val allowsOutOfInitialPositionWhileRunning: Boolean
    private val isInitialExerciseOnly: Boolean
    private val priority: Int

    /**
     * The entries pass values positionally in this order: initial position, execution, only once,
     * out of initial position while running, init exercise only, priority. Each constant has a
     * distinct priority from 0 to 5.
     */
    constructor(activeInInitialPosition: Boolean, activeDuringExecution: Boolean, evaluateOnlyOnce: Boolean, allowsOutOfInitialPositionWhileRunning: Boolean, isInitialExerciseOnly: Boolean, priority: Int) {

        this.activeInInitialPosition = activeInInitialPosition
        this.activeDuringExecution = activeDuringExecution
        this.evaluateOnlyOnce = evaluateOnlyOnce
        this.isInitialExerciseOnly = isInitialExerciseOnly
        this.priority = priority
        this.allowsOutOfInitialPositionWhileRunning = allowsOutOfInitialPositionWhileRunning
    }
}
