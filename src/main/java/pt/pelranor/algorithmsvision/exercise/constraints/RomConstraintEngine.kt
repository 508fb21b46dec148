/*
 * Evaluates a RomConstraint against a live ROM value. Each call picks the range to test: a state,
 * time or ROM task's range, or the constraint's own domain. It then classifies the value against
 * that range using the constraint's margin. The chosen task is held in activeTask until it reports
 * non-compliant or the value returns to the domain's middle band. Providers for the constraint and
 * its ROM tasks are registered in the shared providerMap at creation, and both reset paths clear
 * the constraint's ROM task there.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ComplianceState
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.providers.RomProvider
import pt.pelranor.algorithmsvision.log.Logger

/**
 * System that controls the ROM of joint angle tasks.
 */

open class RomConstraintEngine internal constructor(
        instance: Instance,
        val provider: RomProvider,
        constraint: RomConstraint,
        side: BodySide
): ConstraintEngine<RomConstraint, RomUtils.TaskCode>(
        instance,
        constraint,
        side
) {

    /**
     * Set after each compliant result and cleared on the first non-compliant one, so the warning
     * is logged once per drop out of compliance and never when the very first evaluation is
     * non-compliant.
     */
    var wasCompliant = false
    val romLogTag = RomConstraintEngine::class.simpleName!!
    /**
     * Key under which this engine's provider is stored in providerMap and its value read.
     */
    val constraintTask = ConstraintRomTask(
            constraint.taskCode,
            provider.getProviderType(),
            constraint.differentialType,
            false
    )
    var activeTask: ComplianceIntervalControlTask? = null

    init {
        providerMap.romProviders[constraintTask] = provider
        constraint.romTasks.forEach { task -> providerMap.updateRomProvider(task)}
        constraint.visualCueTask?.let {
            task -> providerMap.setVisualCueProvider(task, task.createProvider(instance, side, provider)) }
        Logger.instance.debugLazy(romLogTag) { ("RomConstraintEngine created for task = "
                + constraint.taskCode + " with builder: " + constraint)}
    }

    final override fun canEvaluate(): Boolean {
        return if(super.canEvaluate()) {
            true
        } else {
            false
        }
    }

    override fun computeComplianceState(): ComplianceState {

        val currentValue = providerMap.getRomValue(constraintTask)

        val task: ComplianceIntervalControlTask?
        var selectedRange: Range2
        // Reselects when no task is held, the held task reports non-compliant, or the value sits
        // in the domain's middle band. State tasks always report non-compliant and are reselected
        // on every call, while time tasks always report compliant and stay held.
        if (activeTask == null
                || !activeTask!!.isCompliant
                || classifyValue(constraint.domain, providerMap.getRomValue(constraintTask))
                == ComplianceState.INITIAL_POSITION_COMPLIANT) {

            // Priority: state tasks, then time tasks, then ROM tasks whose interval holds the value.
            task = constraint.stateTasks.firstOrNull { it.states.any {
                state -> state == currentState }}
                    ?: constraint.timeTasks.firstOrNull {
                        // Time tasks are eligible only while the summed state timer counts are
                        // positive and the value is not in the domain's initial-position band.
                        if (stateTimers.values.sumOf { timer -> timer.count } / 1000f > 0) {
                            if (getComplianceState(constraint.domain,
                                            providerMap.getRomValue(constraintTask)).isInitialPosition) {
                                Logger.instance.debugLazy(romLogTag) { "Time task skipped in initial position" }
                                false
                            } else {
                                true
                            }
                        } else {
                            false
                        }
                    }?.apply {
                        Logger.instance.debugLazy(romLogTag) { "Applying time task = $this" }
                    }
                    ?: constraint.romTasks.firstOrNull {
                        val value = providerMap.getRomValue(it)
                        // A ROM task applies when the value from its own provider lies inside its
                        // control interval, that is, at index 0.
                        it.interval.indexOf(value.toDouble()) == 0
                    }
            // Time tasks have no range, so they fall back to the domain, as does the case where no
            // task matched.
            selectedRange = task?.range ?: constraint.domain
            activeTask = task
        } else {
            task  = activeTask
            selectedRange = task!!.range ?: constraint.domain
        }

        val complianceState = getComplianceState(selectedRange, currentValue)

        if (!complianceState.isCompliant) {
            if (wasCompliant && constraint.enabled) {
                wasCompliant = false
                Logger.instance.warningLazy(romLogTag) { ("Not compliant: " + constraint.taskCode.toString() +
                        ", with range: " + selectedRange + " and value " + currentValue) }
            }
            return complianceState
        }

        wasCompliant = true
        return complianceState
    }

    /**
     * Asks the provider to capture a new reference and clears the ROM task. If not all ROMs in
     * providerMap are compliant, the state is forced to INITIAL_POSITION_COMPLIANT before the base
     * reset runs.
     */
    override fun resetCompliance() {
        requestReferenceCapture()
        removeTask()
        if(!providerMap.isAllRomsCompliant)
            complianceState = ComplianceState.INITIAL_POSITION_COMPLIANT
        super.resetCompliance()
    }

    private fun requestReferenceCapture() {
        if (providerMap.romProviders.containsKey(constraintTask)) {
            val internal = providerMap.romProviders[constraintTask]!! as RomProvider
            internal.requestReferenceCapture()
        }
    }

    final override fun toString(): String {
        return super.toString() + " , is Active: ${canEvaluate()}" +
                ", currentValue: ${providerMap.getRomValue(constraintTask)}"
    }

    /**
     * Hook for subclasses to change classification; computeComplianceState uses it on the selected
     * range, while the reselection check calls classifyValue directly.
     */
    open fun getComplianceState(selectedRange: Range2, currentValue: Float): ComplianceState {
        return classifyValue(selectedRange, currentValue)
    }

    fun classifyValue(selectedRange: Range2, currentValue: Float): ComplianceState {
        val indexOf = selectedRange.indexOf(currentValue.toDouble())
        if (indexOf == -1) {
            return ComplianceState.BELOW
        } else if (indexOf == 1) {
            return ComplianceState.ABOVE
        }
        // Example with range 0 to 20 and margin 3: 25 is ABOVE, 18 is COMPLIANT_ABOVE, 2 is
        // COMPLIANT_BELOW and 10 is INITIAL_POSITION_COMPLIANT. A margin over half of a task's
        // range throws here.
        val offset = constraint.offset
        val max = selectedRange.max - offset
        val min = selectedRange.min + offset
        val halfRange = (selectedRange.max - selectedRange.min) / 2

        if (!(offset <= halfRange)) {
            throw IllegalArgumentException("Offset $offset greater than " +
                    "constraint range $halfRange")
        }

        return when {
            currentValue > max -> ComplianceState.COMPLIANT_ABOVE
            currentValue < min -> ComplianceState.COMPLIANT_BELOW
            else -> ComplianceState.INITIAL_POSITION_COMPLIANT
        }
    }

    override fun reset() {
        super.reset()
        removeTask()
    }

    open fun removeTask() {
        providerMap.resetRomTask(constraintTask)
    }
}
