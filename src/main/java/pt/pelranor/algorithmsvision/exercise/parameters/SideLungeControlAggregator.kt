/*
 * Computes a side lunge ROM from ten angles. Two selector angles each pick one of two angle pairs,
 * and the four picked angles go to the difference-of-differences aggregation with the given
 * maximum.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Angle.Companion.degrees
import app.util.functions.TwoArgFunction
import pt.pelranor.algorithmsvision.exercise.providers.RomAggregation

/**
 * This rom aggregator can only be applied to [RomUtils.TaskCode.SIDE_LUNGE_CONTROL_TASK]
 */
class SideLungeControlAggregator : TwoArgFunction<Any?, Any?, Any?> {

    override fun apply(romsArg: Any?, maxRomArg: Any?): Any? {
        val roms = romsArg as Array<Angle>
        val maxRom = maxRomArg as Angle

        // Selects 4 of the 10 roms: roms[0] chooses between roms[1..2] and roms[3..4],
        // roms[5] chooses between roms[6..7] and roms[8..9]
        val selectedElements = Angle.ZERO.let { z ->
            Array(4) { z }
        }
        // The window runs from 45 to 135 degrees, since 180 minus 45 is 135. A selector of 90
        // takes roms[1] and roms[2], while 20 falls through to roms[3] and roms[4].
        if (roms[0].isBetween(Angle.DEGREES_45, Angle.fromDegrees((180.0 - Angle.DEGREES_45.degrees)))) {
            selectedElements[0] = roms[1]
            selectedElements[1] = roms[2]
        } else {
            selectedElements[0] = roms[3]
            selectedElements[1] = roms[4]
        }

        if (roms[5].isBetween(Angle.DEGREES_45, Angle.fromDegrees((180.0 - Angle.DEGREES_45.degrees)))) {
            selectedElements[2] = roms[6]
            selectedElements[3] = roms[7]
        } else {
            selectedElements[2] = roms[8]
            selectedElements[3] = roms[9]
        }
        // Each if writes two of the four zero slots in either branch, so no initial zero reaches
        // the aggregation.
        return RomAggregation.Method.DIFF_OF_DIFFS.getRom(selectedElements, maxRom)

    }


}
