/*
 * Combines an array of per-unit angles into one range-of-motion angle and reports how many units
 * each way of combining accepts. Each enum constant implements getRom over the array and, except
 * ABS, passes its result through wrapBelow(maxRom). isNumberOfUnitsValid delegates to the
 * predicate given to the constant. Several constants build on others: ABS_DIFF on DIFF,
 * ABS_DIFF_ABS on ABS_DIFF, NEGATED_STANDARD on STANDARD. Custom takes a caller-supplied function
 * and an exact unit count instead.
 */
package pt.pelranor.algorithmsvision.exercise.providers

import com.alnotor.math.Angle
import app.util.functions.TwoArgFunction
import java.util.NoSuchElementException

interface RomAggregation {
    /**
     * getRom indexes roms directly and never checks its length, so an array shorter than the
     * highest index a constant reads throws ArrayIndexOutOfBoundsException.
     */
    enum class Method(private val validator: (Int) -> Boolean) : RomAggregation {
        /**
         * Reads only roms[0]; any further elements are ignored.
         */
        STANDARD(StandardMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle = roms[0].wrapBelow(maxRom)
        },

        /**
         * maxRom is ignored here, so the absolute value is returned without wrapping.
         */
        ABS(AbsMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle = roms[0].abs()
        },

        MIN(MinMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle {
                // An empty array makes minOrNull return null, which becomes a
                // NoSuchElementException rather than a null result.
                val minAngle =
                    roms.minOrNull()
                        ?: throw NoSuchElementException()
                return minAngle.wrapBelow(maxRom)
            }
        },

        MIN_ABS(MinAbsMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle {
                // The minimum is taken over absolute values: for -30° and 10° this gives 10°,
                // where MIN would give -30°.
                val minAngle = roms.minOfOrNull { it.abs() }
                    ?: throw NoSuchElementException()
                return minAngle.wrapBelow(maxRom)
            }
        },

        MAX(MaxMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle {
                val maxAngle =
                    roms.maxOrNull()
                        ?: throw NoSuchElementException()
                return maxAngle.wrapBelow(maxRom)
            }
        },

        MAX_ABS(MaxAbsMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle {
                // For -30° and 10° this gives 30°, where MAX would give 10°.
                val maxAngleAbs = roms.maxOfOrNull { it.abs() }
                    ?: throw NoSuchElementException()
                return maxAngleAbs.wrapBelow(maxRom)
            }
        },

        DIFF(DiffMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle = (roms[0] - roms[1]).wrapBelow(maxRom)
        },

        SUM(SumMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle = (roms[0] + roms[1]).wrapBelow(maxRom)
        },

        AVG_2(AvgMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle {
                // The average is taken on raw degrees: 350° and 10° average to 180°.
                val avg = (roms[0].degrees + roms[1].degrees) / 2
                return Angle.fromDegrees(avg).wrapBelow(maxRom)
            }
        },

        /**
         * The absolute value is taken after DIFF has already wrapped the difference.
         */
        ABS_DIFF(AbsDiffMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle = DIFF.getRom(roms, maxRom).abs()
        },

        ABS_DIFF_ABS(AbsDiffAbsMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle {
                // Taking absolute values first changes inputs of opposite sign: -30° and 10°
                // become 30° and 10°, a difference of 20° instead of -40°, before wrapping.
                val absRoms = arrayOf(roms[0].abs(), roms[1].abs())
                return (ABS_DIFF.getRom(absRoms, maxRom)).abs()
            }
        },

        DIFF_OF_DIFFS(DiffOfDiffsMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle {
                // Needs four angles; each pair's difference is wrapped, and then the difference of
                // the two is wrapped again.
                val diff01 = (roms[0] - roms[1]).wrapBelow(maxRom)
                val diff23 = (roms[2] - roms[3]).wrapBelow(maxRom)
                return (diff01 - diff23).wrapBelow(maxRom)
            }
        },

        /**
         * The negation comes after STANDARD's wrap and is not wrapped again.
         */
        NEGATED_STANDARD(NegatedStandardMethodPredicate()) {
            override fun getRom(
                roms: Array<Angle>,
                maxRom: Angle,
            ): Angle = STANDARD.getRom(roms, maxRom).negate()
        }, ;

        override fun isNumberOfUnitsValid(units: Int): Boolean = this.validator(units)

        abstract override fun getRom(
            roms: Array<Angle>,
            maxRom: Angle,
        ): Angle
    }

    fun getRom(
        roms: Array<Angle>,
        maxRom: Angle,
    ): Angle

    fun isNumberOfUnitsValid(units: Int): Boolean

    /**
     * Accepts only exactly unitCount units, and the supplied function alone decides whether maxRom
     * is applied.
     */
    class Custom(
        val unitCount: Int,
        val aggregation: TwoArgFunction<Array<Angle>, Angle, Angle>,
    ) : RomAggregation {
        override fun getRom(
            roms: Array<Angle>,
            maxRom: Angle,
        ): Angle = aggregation.apply(roms, maxRom)

        override fun isNumberOfUnitsValid(units: Int): Boolean = this.unitCount == units
    }
}
