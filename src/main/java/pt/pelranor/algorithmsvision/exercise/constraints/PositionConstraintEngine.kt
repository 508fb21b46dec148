/*
 * Runs a PositionConstraint. It owns a PositionProvider for the constraint's task and body side.
 * On each evaluation it reads the current position and reports ABOVE when the rule holds, or
 * INITIAL_POSITION_COMPLIANT otherwise. If the constraint has a visual cue, the cue's provider is
 * built on top of the same PositionProvider. dispose() unregisters that provider.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.PositionUtils
import pt.pelranor.algorithmsvision.exercise.providers.PositionProvider

class PositionConstraintEngine(
    instance: Instance,
    constraint: PositionConstraint,
    bodySide: BodySide
) : ConstraintEngine<PositionConstraint, PositionUtils.TaskCode>(instance, constraint, bodySide) {
    val provider: PositionProvider = PositionProvider(instance, constraint.taskCode, bodySide)
    override fun computeComplianceState(): Constraint.ComplianceState {
        // Throws if position has become null. While it is still NaN, every comparison in the rule
        // is false, so the state stays INITIAL_POSITION_COMPLIANT.
        return if (constraint.rule[provider.position!!]) {
            Constraint.ComplianceState.ABOVE
        } else {
            Constraint.ComplianceState.INITIAL_POSITION_COMPLIANT
        }
    }

    override fun dispose() {
        // The parent cleanup runs first, then this engine's own provider is unregistered.
        super.dispose()
        provider.unregister()
    }

    init {
        // Starting from NaN instead of null lets computeComplianceState run before the first real
        // position arrives.
        provider.position = Vector3D.NAN
        val visualCueTask = constraint.visualCueTask
        if (visualCueTask != null) providerMap.addVisualCue(
            visualCueTask,
            visualCueTask.createProvider(instance, bodySide, provider)
        )
    }

    companion object {
        private val TAG: String = PositionConstraintEngine::class.simpleName!!
    }
}
