package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.Range2

interface ComplianceIntervalControlTask {

    fun isCompliant(): Boolean

    fun getRange(): Range2
}
