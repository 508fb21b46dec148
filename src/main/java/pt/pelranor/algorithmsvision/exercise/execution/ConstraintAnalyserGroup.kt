/*
 * Builds and updates the constraint engines of an exercise, keyed by motor-task index and body
 * side. The constructor creates one engine per constraint for every requested side, skipping
 * constraints listed for the current device model. It also records each task's possible resulting
 * states and seeds the violation and compliance-state tables with an entry for every task and
 * side. onAnalyserUpdate is then called per task and side to run the engines and refresh those
 * tables, and separate initial-position engines are created per side when the exercise has an
 * initial position.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import app.metrics4.TwoKeysHashMap
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintEngine
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.exercise.parameters.InitialPosition
import pt.pelranor.algorithmsvision.log.Logger

class ConstraintAnalyserGroup(private val instance: Instance,exercise: Exercise,sides:Set<BodySide>) {
    private val tag: String = ConstraintAnalyserGroup::class.simpleName!!
    /**
     * Holds an entry for a task and side only when at least one constraint survived the
     * device-model filter, whereas the tables below get an entry for every task and side.
     */
    val constraintEngines = TwoKeysHashMap<Int, BodySide, MutableList<ConstraintEngine<*, *>>>()
    val violatedConstraints = TwoKeysHashMap<Int, BodySide, ViolatedConstraint>()
    val previousViolations = TwoKeysHashMap<Int, BodySide, ViolatedConstraint>()
    val complianceStates = TwoKeysHashMap<Int, BodySide, MutableList<ExerciseComplianceState>>()
    val statesByTask: HashMap<Int, MutableSet<ExerciseComplianceState>> = HashMap()

    /**
     * Searches the engine lists of the given side across task indices in firstKeys order, skipping
     * indices with no list for that side, and returns a single-entry map for the first engine
     * whose constraint equals the target, or null when none matches.
     */
    fun findEngineForConstraint(side: BodySide,targetConstraint: Constraint<*>): LinkedHashMap<BodySide, ConstraintEngine<*, *>>? {

        val map: LinkedHashMap<BodySide, ConstraintEngine<*, *>> = LinkedHashMap()

        for (ind in constraintEngines.firstKeys()) {
            val constraints= constraintEngines[ind, side]?:continue

                for (engine in constraints) {
                    if (engine.constraint == targetConstraint) {
                        map[side] = engine
                        return map
                    }
                }

        }
        return null;
    }


    /**
     * Updates the engines of one task and side, then records their non-compliant states (most
     * important first, COMPLIANT when there are none), the greatest violation of the initial
     * position (an engine whose timing is active in the initial position and whose state is not
     * initial-position compliant; checkConstraints reads it), and the greatest violation of the
     * execution states, which stays in previousViolations after the side is compliant again.
     */
    fun onAnalyserUpdate(taskIndex: Int, side: BodySide, engines: MutableList<ConstraintEngine<*, *>>?, frameIndex: Int) {
        if (engines == null) return
        val states = complianceStates[taskIndex, side] ?: return
        states.clear()
        var violation: ViolatedConstraint? = null
        var initialViolation: ViolatedConstraint? = null
        for (engine in engines) {
            engine.update(frameIndex)
            val current = ViolatedConstraint(engine.constraint, engine.currentTaskCode ?: engine.constraint.taskCode,
                side, engine.complianceState, engine.visualCueTaskType)
            if (engine.constraint.evaluationTiming.isActiveInInitialPosition() && !engine.complianceState.isInitialPosition &&
                (initialViolation == null || initialViolation < current)) initialViolation = current
            val state = engine.exerciseComplianceState
            if (state == ExerciseComplianceState.COMPLIANT) continue
            states.add(state)
            if (violation == null || violation < current) violation = current
        }
        // sortBy is stable, so states of equal priority keep the order of their engines.
        if (states.isEmpty()) states.add(ExerciseComplianceState.COMPLIANT) else states.sortBy { it.priority }
        violatedConstraints.put(taskIndex, side, initialViolation)
        if (violation != null) previousViolations.put(taskIndex, side, violation)
    }

    val initialPositionConstraints = ArrayList<ConstraintEngine<*,*>>()
    init {
        for (side in sides) {

            for (motorTask in exercise.motorTasks) {
                val engines = motorTask.constraints
                val index: Int = motorTask.index
                for (constraint in engines.constraints) {

                    // Constraints whose deviceModels contains the running device model are
                    // skipped, so neither an engine nor its resulting state is recorded.
                    if (constraint.deviceModels.contains(instance.config.deviceModel))
                        continue
                    if (!constraintEngines.contains(index, side)) {
                        constraintEngines.put(index, side, ArrayList())
                    }
                    constraintEngines[index, side]!!.add(constraint.createEngine(instance, side))

                    if (!statesByTask.containsKey(index)) {
                        statesByTask[index] = HashSet()
                    }

                    statesByTask[index]!!.add(constraint.resultingState)
                }

                // Seeding null violations and an empty state list means onAnalyserUpdate finds a
                // state list for every task and side of the exercise.
                violatedConstraints.put(index, side, null)
                previousViolations.put(index, side, null)
                complianceStates.put(index, side, ArrayList())
            }

            // A null initial position also passes this check, and then reaches the exception
            // because there is no constraint to read.
            if (exercise.info.initialPosition != InitialPosition.NONE) {
                val initialPosition = exercise.info.initialPosition?.constraint

                if (initialPosition != null) {
                    initialPositionConstraints.add(initialPosition.createEngine(instance, side))
                } else {
                    throw IllegalStateException("Initial Position is set but no constraint found")
                }
            }



        }

        // The dump is built inside the debugLazy lambda, listing each task index with each side's
        // engines as constraint and domain.
        Logger.instance.debugLazy(tag) {
            var result = "Constraint Engine\n"
            val keys = constraintEngines
                .firstKeys()
            for (ind in keys) {
                val firstLevelValue = constraintEngines.filterByFirstKey(ind)
                var bodySideString = ""
                for (bodySide in firstLevelValue.keys) {
                    val secondLevelValue = firstLevelValue[bodySide]
                    var secondHeader = ""
                    for (side in secondLevelValue!!) {
                        secondHeader = secondHeader + side.constraint + " : " + side.constraint.domain + "\n"
                    }
                    bodySideString = bodySideString + bodySide + ": " + secondHeader + (if (bodySideString == "") "" else "\n")


                }
                result = result + ind + ": ({" + bodySideString + "})"

            }
            result
        }

    }
}
