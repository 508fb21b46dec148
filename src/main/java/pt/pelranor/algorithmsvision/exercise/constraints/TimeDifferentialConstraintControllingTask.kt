/*
 * Controlling task whose ROM provider measures change over a time window. diffTimeSeconds sets the
 * window size, and strict switches the provider to using extremes. The provider never uses a
 * reference packet. Its builder starts with the TIME_DIFFERENTIAL provider type and STRICT
 * strictness.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.RomProvider
import pt.pelranor.algorithmsvision.exercise.providers.RomProviderType
import pt.pelranor.algorithmsvision.exercise.providers.TimeDifferentialRomProvider

class TimeDifferentialConstraintControllingTask(
        builder: AbstractConstraintBuilder<*>
): ConstraintControllingTask(builder) {
    /**
     * Window length in seconds passed to the provider as windowSize.
     */
    var diffTimeSeconds: Float = 0f
    var strict: Boolean = false

    /**
     * @param instance the exercise instance
     * @param side body side of the angle task.
     */
    override fun createRomProvider(instance: Instance, side: BodySide)
            : RomProvider {
        // The provider never uses a reference packet.
        return TimeDifferentialRomProvider(instance = instance, taskCode = taskCode, side = side,
                windowSize = diffTimeSeconds, useExtremes = strict, usesReference = false)
    }

    class TimeDifferentialBuilder : AbstractConstraintBuilder<TimeDifferentialBuilder?>() {
        var diffTimeSeconds: Float = 0f
        var strict: Boolean = false

        init {
            providerType = RomProviderType.TIME_DIFFERENTIAL
            strictness = Strictness.STRICT
        }
    }
}
