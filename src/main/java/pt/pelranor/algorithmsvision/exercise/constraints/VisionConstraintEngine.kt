package pt.pelranor.algorithmsvision.exercise.constraints

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ComplianceState
import pt.pelranor.algorithmsvision.exercise.parameters.VisionUtils
import pt.pelranor.algorithmsvision.exercise.providers.PoseProvider
import geometry.Percentage2

class VisionConstraintEngine(instance: Instance, constraint: VisionConstraint, bodySide: BodySide) : ConstraintEngine<VisionConstraint, VisionUtils.VisionTaskCode>(instance, constraint, bodySide) {

    private val poseProvider : PoseProvider
    private val subEngines : HashSet<VisionConstraintEngine> = HashSet()


    init {
        val taskCode = constraint.taskCode
        val range = constraint.range
        val evaluationType = constraint.differentialEvaluationType

        // The provider receives the differential evaluation type, not
        // VisionConstraint.EvaluationType; the range may be null.
        poseProvider = PoseProvider(instance, taskCode, bodySide, range).also{
            it.evaluationType = evaluationType
        }

        // instantiate subEngines
        constraint.subConstraints.forEach{
            // Sub-engines share this instance and body side and are built recursively, so nested
            // sub-constraints get their own engines.
            subEngines.add(VisionConstraintEngine(instance, it, bodySide))
        }

        // visualizers
        constraint.visualCueTask?.also {
            providerMap.setVisualCueProvider(it, it.createProvider(instance, bodySide, poseProvider))
        }
    }

    override fun computeComplianceState(): ComplianceState {
        return when (constraint.evaluationType){
            // Sub-engines take precedence: any non-compliant one yields INITIAL_POSITION_COMPLIANT
            // before this engine's status or range is read. Each call re-evaluates every
            // sub-engine, stopping at the first match.
            VisionConstraint.EvaluationType.WRONG_IF_POSE_FOUND -> {
                // the initial position is not verified, i.e., that there must not be the movement / pose that is make spot the constraint as wrong
                // if there is an underflow, it is instead "compliant"
                if (subEngines.isNotEmpty() && subEngines.any{ !it.computeComplianceState().isCompliant } ) ComplianceState.INITIAL_POSITION_COMPLIANT
                else{
                    // A listed invalid status reports ABOVE even when no pose has been measured
                    // yet.
                    if (poseProvider.inputStatus in constraint.invalidStatuses ) ComplianceState.ABOVE
                    else{
                        poseProvider.rangeOfMotion.let {
                            // LOWEST is tested first, so it maps to INITIAL_POSITION_COMPLIANT
                            // whatever its overflow or underflow flags.
                            when{
                                // return the "initial position compliant" because it means nothing found yet, so it is not
                                // "non-compliant" to the constraint
                                it == Percentage2.LOWEST     -> ComplianceState.INITIAL_POSITION_COMPLIANT
                                // this pose has been found, it is out of the range => the exercise is not well done
                                it.isOverflow()               -> ComplianceState.ABOVE
                                // it is underflowing, but the exercise is valid
                                it.isUnderflow()               -> ComplianceState.BELOW
                                // it is in the range
                                else                        -> ComplianceState.INITIAL_POSITION_COMPLIANT
                            }
                        }
                    }
                }
            }

            // The mapping is inverted: a pose within range, or any compliant sub-engine, reports
            // ABOVE; overflow, underflow and LOWEST are all compliant.
            VisionConstraint.EvaluationType.WRONG_IF_POSE_NOT_FOUND -> {
                // only a pose in the range is reported as ABOVE, otherwise it is initial position compliant
                if (subEngines.isNotEmpty() && subEngines.any{ it.computeComplianceState().isCompliant } ) ComplianceState.ABOVE
                else{
                    if (poseProvider.inputStatus in constraint.invalidStatuses ) ComplianceState.ABOVE
                    else{
                        poseProvider.rangeOfMotion.let {
                            when{
                                // nothing found yet
                                it == Percentage2.LOWEST -> ComplianceState.INITIAL_POSITION_COMPLIANT
                                // this pose has been found, but it is out of the range
                                it.isOverflow() -> ComplianceState.INITIAL_POSITION_COMPLIANT
                                // it is underflowing
                                it.isUnderflow() -> ComplianceState.INITIAL_POSITION_COMPLIANT
                                // it is in the range
                                else                        -> ComplianceState.ABOVE
                            }
                        }
                    }
                }
            }

            // The range of motion is never read here; only sub-engines and the input status
            // decide.
            VisionConstraint.EvaluationType.INVALID_STATUS_ONLY -> {
                // good as long as no sub-constraint is compliant and there are no invalid statuses

                if (subEngines.isNotEmpty() && subEngines.any{ it.computeComplianceState().isCompliant } ) ComplianceState.ABOVE
                else if (poseProvider.inputStatus in constraint.invalidStatuses) ComplianceState.ABOVE
                else ComplianceState.INITIAL_POSITION_COMPLIANT

            }
        }
    }

    override fun onStateChanged() {
        // The first interval task listing the current state wins, so list order sets priority.
        val tasks = constraint.intervalTasks.firstOrNull{ currentState in it.states }

        // With no matching task the constraint's own range applies, which may be null; a task
        // range of 0.2 to 0.8 becomes FromValue(0.2, 0.8).
        val range = tasks?.let { Percentage2.FromValue(it.range.min, it.range.max) } ?: constraint.range

        // Only this engine's provider is updated; sub-engine ranges stay as built.
        poseProvider.fromValue = range
    }

    override fun reset() {
        super.reset()

        resetDifferentialEvaluationTasks()
    }

    override fun dispose() {
        super.dispose()

        poseProvider.unregister()

        subEngines.forEach { it.dispose() }
    }

    private fun resetDifferentialEvaluationTasks(){
        poseProvider.apply {
            // Non-differential providers restart from ZERO; otherwise the current value becomes
            // the baseline and must already be non-null, or this throws.
            extremeValue = if (evaluationType == DifferentialEvaluationType.NOT_DIFFERENTIAL) Percentage2.ZERO
            else currentValue!!
        }

        // the sub-engines are reset the same way
        subEngines.forEach { it.resetDifferentialEvaluationTasks() }
    }
}
