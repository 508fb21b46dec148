/*
 * Keeps a running signed rotation of one joint about one axis across successive calls, and clamps
 * it at zero from one side. The first call after construction or a reset only stores the joint's
 * packet and starts the total at zero. Each later call adds the rotation from the stored packet's
 * calibrated quaternion to the new one, projected on the axis. The total and the stored packet
 * carry state between calls, so calls must come in packet order.
 */
package pt.pelranor.algorithmsvision.exercise.providers

import java.util.HashMap

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.RomUnit
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

/**
 * Strategy that computes the rotation angle on an axis,
 * from the packets received since the last [reset].
 *
 * Can be [DifferentialEvaluationType.FROM_MIN_ROM] or [DifferentialEvaluationType.FROM_MAX_ROM].
 * Then clipped to be positive or negative.
 */
class AngularDisplacementMethod(val evaluationType: DifferentialEvaluationType) : RomAssessment.Custom()
{
    /**
     * Null means no packet has been taken since construction or the last reset; the next call
     * treats itself as the first.
     */
    var accumulatedDisplacement: Angle? = null
    /**
     * Last packet of the first joint, used as the start of the next step's rotation; reset leaves
     * it, but the next call overwrites it.
     */
    var previousPacket: LimbPacket? = null

    init
    {
        // NOT_DIFFERENTIAL gives no direction to clamp in, so it is refused at construction.
        if (evaluationType == DifferentialEvaluationType.NOT_DIFFERENTIAL)
        {
            throw IllegalArgumentException("AngularDisplacementMethod needs a differential evaluation")
        }
    }

    /**
     * Returns the angle accumulated since the last [reset].
     */
    override fun getRom(packet: HashMap<LimbName, LimbPacket>,
                        previousPackets: HashMap<LimbName, LimbPacket>?,
                        movement: RomUnit.TaskUnit, timeThreshold: kotlin.Boolean): Angle
    {
        val jointName = movement.limbs[RomUtils.AxisIndex.FIRST_JOINT.index]
        // Seeding call: it stores the baseline and returns zero without measuring any movement.
        if (accumulatedDisplacement == null)
        {
            previousPacket = packet[jointName]
            accumulatedDisplacement = Angle.ZERO
        }
        else
        {
            // The `!!` throws if the map has no packet for the joint.
            val currentPacket = packet[jointName]!!
            // Projecting the rotation vector on the configured axis keeps only the part of the
            // step about that axis; the result is passed to fromRadians.
            val vectorAngle: Double = previousPacket!!.calibratedQuaternion
                .rotationVectorTo(currentPacket.calibratedQuaternion)
                .dot(movement.axes[RomUtils.AxisIndex.FIRST_JOINT.index])

            accumulatedDisplacement = accumulatedDisplacement!! + Angle.fromRadians(vectorAngle)

            when (evaluationType)
            {
                // Example: a total of 0.05 plus a step of -0.2 gives -0.15, which is reset to 0,
                // so later positive steps count from zero again.
                DifferentialEvaluationType.FROM_MIN_ROM ->
                {
                    if (accumulatedDisplacement!!.isLessThan(Angle.ZERO))
                    {
                        accumulatedDisplacement = Angle.ZERO
                    }
                }
                DifferentialEvaluationType.FROM_MAX_ROM ->
                {
                    if (accumulatedDisplacement!!.isGreaterThan(Angle.ZERO))
                    {
                        accumulatedDisplacement = Angle.ZERO
                    }
                }
                else -> { }
            }

            // The baseline moves on after clamping, so the next step is measured from this packet
            // whether or not the total was clamped.
            previousPacket = currentPacket
        }

        return accumulatedDisplacement!!
    }

    override fun reset()
    {
        // previousPacket is not cleared here; the next getRom call replaces it.
        accumulatedDisplacement = null
    }

    companion object

}
