package linearequation

/**
 * Configuration defining how value scaling should behave.
 *
 * @property scale The scaling factor; must be positive.
 */
internal class ScaleConfig(
    val scale: Double
) {
    init {
        // Zero and negative scales are rejected. A NaN scale also fails, since NaN > 0.0 is false.
        require(scale > 0.0) { "Scale must be positive" }
        require(DEFAULT_MIDPOINT <= Double.MAX_VALUE) {
            " Midpoint must be finite"
        }
    }

    private companion object {
        const val DEFAULT_MIDPOINT = 50.0
    }
}
