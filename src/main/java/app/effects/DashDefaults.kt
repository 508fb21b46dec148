package app.effects

/**
 * Alternating on and off lengths in pixels: a 5 px dash, then a 5 px gap, repeated.
 */
object DashDefaults {

    // Für einen gestrichelten Rand
    @JvmField
    val dashIntervals = floatArrayOf(5f, 5f)

}
