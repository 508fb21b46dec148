/*
 * Holds the working state for placement detection: the current JalsaBexState, a time-windowed
 * sample buffer of 15000 ms (15.0 s × 1000 from the config) and cooling bookkeeping. It has no
 * methods, so its var fields are left for callers to change.
 */
package app.jalsabex

import app.tellalor.SampleBuffer
import app.tellalor.SensorSample
import observable.PodPlacementObservable
import filter.TimeWindowFilter
import com.talratix.guarda.member.app.unified.lib.jalsabex.JalsaBexState

internal class JalsaBexController(
    val stateObserver: PodPlacementObservable?
) {
    /**
     * Always the default config, because no constructor parameter overrides it.
     */
    val config = JalsaBexConfig()
    val temperatureSource = TimeWindowFilter(1.0)

    var state: JalsaBexState = JalsaBexState.UNKNOWN

    // Window length in milliseconds
    val temperatureCache = SampleBuffer<SensorSample<Double>, Double>(
        windowMillis = (config.windowSizeSec.toDouble() * 1000).toLong().toInt()
    )
    var coolingStartedAt: Double? = null
    /**
     * Starts at the config floor of 35.4592.
     */
    var targetTemperature: Float = config.minFinalTemperature
}
