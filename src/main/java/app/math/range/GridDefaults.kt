package app.math.range

import app.provider.AudioComponent

/**
 * A single instance, created on first use and shared by every grid that takes the default ticks.
 */
object GridDefaults {
    /** The default source of grid values: [AudioComponent]. */
    val defaultTicks: AudioComponent = AudioComponent()
}
