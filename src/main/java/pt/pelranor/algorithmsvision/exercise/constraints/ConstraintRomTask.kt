/*
 * Identifies a ROM measurement by task code, provider type, evaluation type and side flag, and
 * serves as the key for providers, baselines and ranges in ConstraintProviderMap. Because equals
 * and hashCode are final and compare javaClass, subclasses share this identity rule, but an
 * instance never equals one of a different class.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.exercise.providers.RomProvider
import pt.pelranor.algorithmsvision.exercise.providers.RomProviderType

open class ConstraintRomTask(task: RomUtils.TaskCode, romProviderType: RomProviderType, differentialEvaluationType: DifferentialEvaluationType, val oppositeSide: Boolean) {

    open var taskCode: RomUtils.TaskCode = task
    open val providerType: RomProviderType = romProviderType
    open val evaluationType: DifferentialEvaluationType = differentialEvaluationType
    val oppositeSideFlag: Boolean = oppositeSide

    open fun createRomProvider(instance: Instance, side: BodySide): RomProvider {
        // Always measures the side it is given; the caller picks the side from oppositeSide.
        return RomProvider(instance, taskCode, side, false)
    }

    final override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj == null || javaClass != obj.javaClass)
            return false
        val that = obj as ConstraintRomTask?
        return (oppositeSideFlag == that!!.oppositeSideFlag &&
                taskCode == that.taskCode &&
                providerType == that.providerType &&
                evaluationType == that.evaluationType)
    }

    final override fun hashCode(): Int {
        // Code 3, provider ordinal 2 and the opposite-side flag set give 3000+200+10 = 3210. With
        // the flag set, the evaluation type is left out of the hash, so such tasks collide and
        // only equals tells them apart.
        return (taskCode.code * 1000
                + providerType.ordinal * 100
                + if (oppositeSideFlag) 10 else evaluationType.ordinal)
    }
}
