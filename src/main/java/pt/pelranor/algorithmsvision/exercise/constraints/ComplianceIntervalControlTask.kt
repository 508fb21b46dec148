/*
 * Reports whether a control task is compliant, with an optional range.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.Range2

interface ComplianceIntervalControlTask {

    val isCompliant: Boolean

    val range: Range2?
}
