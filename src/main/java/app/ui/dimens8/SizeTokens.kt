package app.ui.dimens8

/**
 * Shared size values.
 */
object SizeTokens {
    val smallSize = 44f
    val largeSize = 64f
    /**
     * This follows largeSize, so changing that value also changes the default.
     */
    val defaultSize = largeSize
}
