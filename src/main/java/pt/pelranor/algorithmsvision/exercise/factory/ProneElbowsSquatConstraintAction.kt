/*
 * Configures a constraint builder according to the variant given at construction. Variant 0 sets
 * order 0 and INITIAL_ONLY timing. It drops the three hold-related states, restricts the
 * constraint to active states, and uses chest verticality as the feedback task.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

internal class ProneElbowsSquatConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    // Only 0 selects the first branch. Every other integer falls through to else, which sets order
    // 15 and leaves every other builder setting untouched.
    when (variant) {
      0 -> {
        builder.order = 0
        builder.excludeStates(StateMachine.State.HOLD, StateMachine.State.GAVE_UP_ON_HOLD, StateMachine.State.CONSTRAINT_DURING_HOLD)
        builder.restrictToActiveStates()
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        builder.withFeedbackTask(RomUtils.TaskCode.CV_CHEST_Z_VERTICALITY)
      }
      else -> {
        builder.order = 15
      }
    }
  }
}
