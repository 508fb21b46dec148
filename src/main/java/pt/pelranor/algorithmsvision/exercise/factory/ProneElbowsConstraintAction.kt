/*
 * Configures a constraint builder in one of two ways, chosen by the variant fixed at construction.
 * Variant 0 limits evaluation to exercise initialisation, removes the three hold-related states,
 * restricts the constraint to active states and adds a time-differential task on chest
 * verticality.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

internal class ProneElbowsConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    // Both branches set order -1. Any value other than 0, negatives included, takes the else
    // branch, which adds only the sideways framing feedback task.
    when (variant) {
      0 -> {
        builder.order = -1
        builder.setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
        builder.excludeStates(StateMachine.State.HOLD, StateMachine.State.GAVE_UP_ON_HOLD, StateMachine.State.CONSTRAINT_DURING_HOLD)
        builder.restrictToActiveStates()
        // Range2(70.0) and the 0.20f factor are passed to the builder unchanged.
        builder.addTimeDifferentialTask(RomUtils.TaskCode.CV_CHEST_Z_VERTICALITY, Range2(70.0), 0.20f)
      }
      else -> {
        builder.order = -1
        builder.withFeedbackTask(RomUtils.TaskCode.FRAMING_SIDEWAYS)
      }
    }
  }
}
