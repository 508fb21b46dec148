/*
 * Task with no range, so the engine tests the domain; it always reports compliant.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.Range2

class TimeBasedComplianceIntervalControlTask: ComplianceIntervalControlTask {
    override val range: Range2?
        get() = null
    override val isCompliant: Boolean
        get() = true
}
