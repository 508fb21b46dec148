/*
 * Holds one constraint violation with the task used for feedback, the reported body side, the
 * compliance state and the visual cue kind, and defines how violations sort and compare. Sorting
 * goes by constraint, then by the constraint's task code, then by side priority. Equality and
 * hashing use constraint, feedback task, side and compliance state but leave visualCueType out, so
 * two violations that differ only in cue type are equal.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask
import pt.pelranor.algorithmsvision.exercise.parameters.GenericTaskCode

class ViolatedConstraint(
    val constraint: Constraint<*>, val taskForFeedback: GenericTaskCode<*>, bodySide: BodySide,
    val complianceState: Constraint.ComplianceState, val visualCueType: VisualCueEstimatorTask.VisualCueTaskType
) :
    Comparable<ViolatedConstraint> {
    /**
     * Reported side: the constructor's bodySide unchanged, or its opposite when the constraint is
     * mirrored.
     */
    val bodySide: BodySide

    init {
        // Mirrored constraints are reported on the opposite side
        this.bodySide = if (constraint.mirrored) bodySide.opposite else bodySide
    }

    /**
     * Each key is checked only when the one before it ties. Violations that differ only in
     * feedback task, compliance state or cue type compare as 0.
     */
    override fun compareTo(violatedConstraint: ViolatedConstraint): Int {
        var c = constraint.compareTo(violatedConstraint.constraint)
        if (c != 0) return c
        c = constraint.taskCode.code.compareTo(violatedConstraint.constraint.taskCode.code)
        if (c != 0) return c
        c = bodySide.priority.compareTo(violatedConstraint.bodySide.priority)
        return c
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViolatedConstraint) return false
        return constraint == other.constraint && taskForFeedback == other.taskForFeedback
                && bodySide == other.bodySide && complianceState == other.complianceState
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal violations get equal hashes.
        return listOf(constraint, taskForFeedback, bodySide, complianceState).hashCode()
    }

    override fun toString(): String {
        return ("ViolatedConstraint{"
                + "constraint=" + constraint
                + ", bodySide=" + bodySide
                + ", complianceState=" + complianceState
                + ", feedbackTask=" + taskForFeedback
                + ", visualCueType=" + visualCueType
                + '}')
    }
}
