/*
 * Recomputes, for one phase index and body side, which constraint the group reports as violated
 * and which compliance states its engines are in. It first moves every supplied engine to the
 * constructor's phase. It then makes two passes over the group's engines for the given phase index
 * and side. The first pass keeps the greatest constraint whose engine is out of initial position.
 * The second keeps the constraint tied to the non-compliant state with the lowest priority value.
 * Both results go into the group's maps keyed by phase index and side, with null stored when
 * nothing qualifies, and the distinct engine states are stored last.
 */
package app.exercise

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.ConstraintEngine
import pt.pelranor.algorithmsvision.exercise.execution.ConstraintAnalyserGroup
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState
import pt.pelranor.algorithmsvision.exercise.execution.ViolatedConstraint

class ConstraintComplianceUpdater(
    private val analyserGroup: ConstraintAnalyserGroup,
    private val phase: Int,
): (Int, BodySide, List<ConstraintEngine>?) -> Unit {
    override fun invoke(phaseIndex: Int, side: BodySide, availableEngines: List<ConstraintEngine>?) {
        availableEngines?.forEach { it.updatePhase(phase) }
        // update most violated constraint
        var mostViolatedConstraint: Constraint? = null
        val violatedConstraints = analyserGroup.violatedConstraints
        // The !! throws if the group holds no engine list for this phase index and side.
        for (engine in analyserGroup.constraintEngines.get(phaseIndex, side)!!) {
            val evaluationTiming = engine.constraint.evaluationTiming
            // an engine counts as in position unless its initial-position check applies and fails
            var inInitialPosition = true
            if (evaluationTiming.isActiveInInitialPosition &&
                (!engine.exerciseStarted || !evaluationTiming.isActiveInitExercise)
            ) {
                val controllingTask = evaluationTiming.controllingTask
                // Initial position is read from the compliance state only when there is no
                // controlling task or its evaluation satisfies it; otherwise the engine stays
                // counted as in position.
                if (controllingTask == null ||
                    controllingTask.isSatisfied(engine.taskEvaluator.evaluate(controllingTask))
                ) {
                    inInitialPosition = engine.complianceState.isInitialPosition
                }
            }

            if (
                !inInitialPosition &&
                (mostViolatedConstraint == null || engine.constraint > mostViolatedConstraint)
            ) {
                mostViolatedConstraint = engine.constraint
                // Each better candidate overwrites the stored entry, so after the loop the entry
                // holds the greatest constraint under Constraint's ordering.
                violatedConstraints.put(
                    phaseIndex,
                    side,
                    ViolatedConstraint(
                        engine.constraint,
                        engine.taskCode,
                        side,
                        engine.complianceState,
                        engine.visualCueTaskType,
                    )
                )
            }
        }
        if (mostViolatedConstraint == null) {
            violatedConstraints.put(phaseIndex, side, null)
        }

        // update the violated constraint of the highest-priority compliance state
        var mostViolatedConstraintCompliance: Constraint? = null
        val violatedConstraintsCompliance = analyserGroup.violatedConstraintsCompliance
        val engineStates = mutableListOf<ExerciseComplianceState>()
        for (engine in analyserGroup.constraintEngines.get(phaseIndex, side)!!) {
            val state = engine.currentComplianceState()
            val curEngineConstraint = engine.constraint
            // engineStates keeps each distinct state once, sorted by ascending priority, and when
            // a newly seen state becomes the first, the order comparison restarts. Example: states
            // with priority 1 and then 0 first store the priority-1 constraint, then the
            // priority-0 one whatever its order.
            if (!engineStates.contains(state)) {
                engineStates.add(state)
                engineStates.sortBy { it.priority }
                if (engineStates.first() == state) {
                    mostViolatedConstraintCompliance = null
                }
            }
            if (state != ExerciseComplianceState.COMPLIANT) {
                if (
                    state.priority < engineStates.first().priority ||
                    (
                            state.priority == engineStates.first().priority &&
                            curEngineConstraint.order < (mostViolatedConstraintCompliance?.order ?: Int.MAX_VALUE)
                    )
                ) {
                    mostViolatedConstraintCompliance = curEngineConstraint
                    violatedConstraintsCompliance.put(
                        phaseIndex,
                        side,
                        ViolatedConstraint(
                            engine.constraint,
                            engine.taskCode!!,
                            side,
                            engine.complianceState,
                            engine.visualCueTaskType,
                        )
                    )
                }
            }
        }
        // This happens when the engine list is empty or every engine is compliant.
        if (engineStates.all { it == ExerciseComplianceState.COMPLIANT }) {
            violatedConstraintsCompliance.put(phaseIndex, side, null)
        }
        // The stored list is the sorted distinct states, and it is empty when the group has no
        // engines.
        analyserGroup.complianceStates.put(
            phaseIndex,
            side,
            engineStates
        )
    }
}
