/*
 * Applied to a ROM task unit builder, shifts its offset to minus 90 degrees and changes nothing
 * else.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle

/**
 * This rom unit configurer targets [RomUtils.TaskCode.HIP_FLEXION_LOCAL_GLOBAL_MIN]
 */
class HipFlexionUnitConfigurer : Function1<RomUnit.TaskUnit.Builder, Unit> {

    override fun invoke(builder: RomUnit.TaskUnit.Builder) {
        with(builder) {
            offset = Angle.DEGREES_MINUS_90
        }
    }

}
