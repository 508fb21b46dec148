package com.alnotor.math

import kotlinx.serialization.Serializable
import kotlin.math.PI
import kotlin.math.absoluteValue

/**
 * An angle holding its value both in degrees and in radians, each limited to the range of
 * -360 to 360 degrees (NaN is allowed for undefined angles).
 *
 * Folding is kept simple: [wrapDegrees] shifts a value by multiples of 360 until it lies between
 * upper - 360 and upper; [normalized] uses 180 as the upper bound.
 */
@Serializable
class Angle internal constructor(val degrees: Double,val radians:Double) : Comparable<Angle> {
    companion object {

        // common angles
        val NAN: Angle =
            fromDegrees(Double.NaN)
        val MAX_ANGLE: Angle =
            fromDegrees(360.0)
        val MIN_ANGLE: Angle =
            fromDegrees(-360.0)
        val RADIANS_0_005: Angle =
            fromRadians(0.005)
        val ZERO: Angle =
            fromDegrees(0.0)
        val DEGREES_15: Angle =
            fromDegrees(15.0)
        val DEGREES_20: Angle =
            fromDegrees(20.0)
        val DEGREES_MINUS_20: Angle =
            fromDegrees(-20.0)
        val DEGREES_30: Angle =
            fromDegrees(30.0)
        val DEGREES_MINUS_30: Angle =
            fromDegrees(-30.0)
        val DEGREES_45: Angle =
            fromDegrees(45.0)
        val DEGREES_MINUS_45: Angle =
            fromDegrees(-45.0)
        val DEGREES_60: Angle =
            fromDegrees(60.0)
        val DEGREES_MINUS_60: Angle =
            fromDegrees(-60.0)
        val DEGREES_90: Angle =
            fromDegrees(90.0)
        val DEGREES_MINUS_90: Angle =
            fromDegrees(-90.0)
        val DEGREES_120: Angle =
            fromDegrees(120.0)
        val DEGREES_MINUS_120: Angle =
            fromDegrees(-120.0)
        val DEGREES_135: Angle =
            fromDegrees(135.0)
        val DEGREES_180: Angle =
            fromDegrees(180.0)
        val DEGREES_MINUS_180: Angle =
            fromDegrees(-180.0)
        val DEGREES_270: Angle =
            fromDegrees(270.0)
        val DEGREES_360: Angle =
            fromDegrees(360.0)
        val DEGREES_MINUS_360: Angle =
            fromDegrees(-360.0)

        private fun validateRange(degrees: Double, radians: Double) {
            // Both limits are inclusive and NaN passes; fromDegrees(360.0) yields exactly 2 * PI
            // radians, so it is accepted.
            require(degrees.isNaN() || (degrees<=360.0 && degrees >= -360.0)) { "degrees out of range $degrees and radians were: $radians" }
            require(radians.isNaN() || (radians <= 2 * PI && radians >= -2*PI)) { "radians out of range $radians and degrees were: $degrees" }

        }



        public fun normalized(degrees:Double): Angle{
                // The result lies in -180 to 180 inclusive; 270 becomes -90.
                return Angle.fromDegrees(wrapDegrees(degrees, DEGREES_180.degrees))
        }



        public fun fromDegrees(degrees: Double): Angle {
                return Angle(degrees, degrees / 180 * PI)
        }

        public fun fromDegrees(degrees: Float): Angle = fromDegrees(degrees.toDouble())

        public fun fromDegrees(degrees: Int): Angle = fromDegrees(degrees.toDouble())

        /**
         * Computes the [Angle] for given [degrees], but clamps values above 360 to [MAX_ANGLE]
         * and values below -360 to [MIN_ANGLE] to avoid range errors, e.g. with infinities,
         * such that fromDegreesClamped(360.0) != fromDegreesClamped(-360.0).
         */
        public fun fromDegreesClamped(degrees: Double): Angle{
                // NaN fails both tests and reaches fromDegrees, giving an undefined angle.
                if (degrees > 360f){
                    return MAX_ANGLE
                }else if(degrees < -360f){
                    return MIN_ANGLE
                }
                return this.fromDegrees(degrees)
            }

        /** This number of degrees as an angle. */
        val Double.degrees: Angle
            get() = fromDegrees(this)

        /** This number of degrees as an angle, clamped to -360..360 like [fromDegreesClamped]. */
        val Double.acDegrees: Angle
            get() = fromDegreesClamped(this)

        public fun fromRadians(radians: Double): Angle{
                return Angle(180 / PI * radians, radians)

            }

        /**
         * Returns the larger of the two given angles, or [angle1] if both are equal.
         */
        public fun max(angle1: Angle, angle2: Angle): Angle {
                // Because of that ordering, an undefined angle always wins here.
                if (angle1.compareTo(angle2) >= 0) {
                    return angle1
                }
                return angle2
            }

        /**
         * The result lies between upper - 360 and upper, both inclusive. With upper 180, 190
         * becomes -170 and -180 stays. NaN passes through unchanged, and the loop count grows with
         * distance from that range.
         */
        public fun wrapDegrees(degrees: Double, upper: Double): Double {
                var d = degrees
                while (d > upper) {
                    d -= 360.0
                }
                while (d < upper - 360) {
                    d += 360.0
                }
                return d
            }
    }

        init {
            validateRange(degrees, radians)
        }

                fun isGreaterThan(angle: Angle): Boolean{
                    return this.compareTo(angle) > 0
                }

        fun abs():Angle {
            return Angle(this.degrees.absoluteValue, this.radians.absoluteValue)
        }

        public fun isLessThan(angle: Angle): Boolean{
                return this.compareTo(angle) < 0
            }

        /**
         * Both bounds are exclusive. When minAngle is not below maxAngle, the range wraps through
         * the ends: min 170 and max -170 accept 175 but not 0.
         */
        public fun isBetween(minAngle: Angle, maxAngle: Angle):Boolean{
                return if (minAngle.isLessThan(maxAngle)) {
                    this.isGreaterThan(minAngle) && this.isLessThan(maxAngle)
                } else {
                    this.isGreaterThan(minAngle) || this.isLessThan(maxAngle)
                }
            }

        override fun equals(other: Any?):Boolean {
                if (this === other) return true
                if (other !is Angle) return false

                // Double == follows IEEE rules, so NaN never matches and an undefined angle equals
                // only its own instance.
                return this.degrees == other.degrees && this.radians == other.radians
            }

        override fun compareTo(other: Angle):Int {
                // Only degrees are compared, using Double.compareTo, which ranks NaN above every
                // number.
                return degrees.compareTo(other.degrees)
            }

        fun isUndefined():Boolean {
                return this.degrees.isNaN() && this.radians.isNaN()
            }

        operator fun unaryMinus(): Angle = negate()

        public fun negate(): Angle {
                /* returns an angle with both degrees and radians negated */

                return Angle(-this.degrees, -this.radians)
            }

        override fun hashCode():Int {
            // Adding 0.0 turns -0.0 into 0.0, so angles that equals treats as the same hash alike.
            val elements = arrayOf(degrees + 0.0, radians + 0.0)
            return elements.contentHashCode()
        }

        public operator fun minus(angle: Angle): Angle {
                return normalized(this.degrees - angle.degrees)
            }

        public fun rawMinus(angle: Angle): Angle {
                // Unlike minus, the difference is not folded, so 300 minus -100 gives 400 and the
                // constructor throws.
                return fromDegrees(this.degrees - angle.degrees)
            }

        public operator fun plus(angle: Angle): Angle {
                return normalized(this.degrees + angle.degrees)
            }

        public fun perpendicular():Angle {
                // Folded into -180 to 180, so 120 gives 210, returned as -150.
                return normalized(this.degrees + 90.0)
            }

        public fun wrapBelow(maxAngle: Angle): Angle {
                // The result lies in maxAngle - 360 to maxAngle and stays in range for any
                // maxAngle from 0 to 360.
                return fromDegrees(wrapDegrees(this.degrees, maxAngle.degrees))
            }

        public override fun toString(): String {
                return "Angle=${this.degrees}"
            }
    }
