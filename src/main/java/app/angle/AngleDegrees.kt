/*
 * Groups five circle-fraction angles, from full circle down to one eighth, as one immutable value.
 */
package app.angle

internal data class AngleDegrees(
    val fullCircleAngle: Float,
    val halfCircleAngle: Float,
    val quarterCircleAngle: Float,
    val oneEighthCircleAngle: Float,
    val threeQuartersCircleAngle: Float
)
