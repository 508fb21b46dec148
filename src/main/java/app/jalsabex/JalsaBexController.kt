package app.jalsabex

import app.tellalor.SampleBuffer
import app.tellalor.SensorSample
import app.mind.session.HeartRateReadsRepository
import app.camera.bridge.PlacementListenerUnused
import filter.TimeWindowFilter
import com.talratix.guarda.member.app.unified.lib.jalsabex.JalsaBexState

internal class JalsaBexController(
    private val listener: PlacementListenerUnused
) {
    /**
     * Must stay above temperatureCache, whose capacity reads config; initializers run top to
     * bottom. Defaults give 15.0 * 1000 = 15000.
     */
    private val config = JalsaBexConfig()
    private val temperatureSource = TimeWindowFilter(1.0)

    private var state: JalsaBexState = JalsaBexState.UNKNOWN

    // Window length in milliseconds
    private val temperatureCache = SampleBuffer<SensorSample<Double>, Double>(
        capacity = (config.windowSizeSec.toDouble() * 1000).toLong().toInt()
    )
    private val historyBuffer = HeartRateReadsRepository()
    /**
     * Starts at the default 35.4592.
     */
    private var targetTemperature: Float = config.minFinalTemperature
}
