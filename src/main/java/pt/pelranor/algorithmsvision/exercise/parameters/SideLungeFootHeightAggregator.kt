package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import app.util.functions.TwoArgFunction
import pt.pelranor.algorithmsvision.exercise.providers.RomAggregation

/**
 * This rom aggregator can only be applied to [RomUtils.TaskCode.SIDE_LUNGE_FOOT_HEIGHT]
 */
class SideLungeFootHeightAggregator : TwoArgFunction<Any?, Any?, Any?> {

    override fun apply(anglesArg: Any?, maxAngleArg: Any?): Any? {
        val angles = anglesArg as Array<Angle>
        val maxAngle = maxAngleArg as Angle

        // Throws if angles is empty.
        val lftMin = angles.min()!!
        // The comparison result is not used
        lftMin.isGreaterThan(Angle.fromDegrees(-70.0))
        return RomAggregation.Method.ABS_DIFF.getRom(angles, maxAngle)
    }
}
