package linearequation

/**
 * Immutable value object representing a linear equation of the form
 * `y = slope * x + yIntercept`.
 *
 * @property slope The rate of change per unit of x.
 * @property yIntercept The y-value when x is `0`.
 */
internal data class LinearEquation(
    val slope: Float,
    val yIntercept: Float
) {

    /**
     * Factory for creating a [LinearEquation] instance from numeric point definitions.
     */
    internal object Factory {

        /**
         * Creates a [LinearEquation] from two data points.
         *
         * @param x1 The x-value of the first point.
         * @param y1 The y-value of the first point.
         * @param x2 The x-value of the second point.
         * @param y2 The y-value of the second point.
         *
         * @return A [LinearEquation] instance.
         * @throws IllegalArgumentException If [x1] and [x2] are equal.
         */
        fun fromPoints(
            x1: Int?,
            y1: Double?,
            x2: Int?,
            y2: Double?
        ): LinearEquation {

            // A null argument makes !! throw NullPointerException before validation.
            val x1Float = x1!!.toFloat()
            val y1Float = y1!!.toFloat()
            val x2Float = x2!!.toFloat()
            val y2Float = y2!!.toFloat()

            // The comparison is made after Float conversion, because distinct large Ints can round
            // to the same Float and the slope would then divide by zero.
            if (x1Float == x2Float) {
                throw IllegalArgumentException(
                    "x1 and x2 cannot be the same value"
                )
            }

            val slope = (y2Float - y1Float) / (x2Float - x1Float)

            // Example: points (0, 1) and (2, 5) give slope 4 / 2 = 2 and yIntercept 1 - 2 * 0 = 1.
            return LinearEquation(
                slope = slope,
                yIntercept = y1Float - slope * x1Float
            )
        }
    }
}
