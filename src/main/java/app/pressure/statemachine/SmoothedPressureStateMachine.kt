/*
 * Wraps a PressureController built with UNBUFFERED settings and passes each sample's value through
 * a 0.35 time-window filter. The filtered value then goes through a sigmoid scaled by a per-state
 * gain. The reported state is the delegate's, and baselineState reads and writes the delegate's.
 */
package app.pressure.statemachine

import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import filter.TimeWindowFilter
import linearequation.ScaleConfig
import kotlin.math.exp

class SmoothedPressureStateMachine : PressureStateMachine() {
    private val delegate = PressureController(PressureStateMachineConfiguration.UNBUFFERED)
    private val filter = TimeWindowFilter(timeWindow = 0.35)

    override var baselineState: PressureState
        get() = delegate.baselineState
        set(value) {
            delegate.baselineState = value
        }

    private val contractedGain = ScaleConfig(CONTRACTED_VALUE)
    private val relaxedGain = ScaleConfig(CONTRACTED_VALUE)

    override fun update(
        pressure: Double,
        timestamp: Double,
    ): PressureStateValue {
        val delegateValue = delegate.update(pressure, timestamp)
        val filteredOutput = filter.filter(delegateValue.value, timestamp)
        val gain =
            when (delegate.currentState) {
                PressureState.CONTRACTED -> contractedGain
                PressureState.RELAXED -> relaxedGain
            }
        // Non-finite filter output throws IllegalArgumentException. An output of 50 yields half
        // the gain, and 70 yields about 0.88 of it.
        require(filteredOutput.isFinite()) { "Value must be finite" }
        // Sigmoid centred at 50 with steepness 0.1, scaled by the state's gain
        return PressureStateValue(
            delegateValue.state,
            1.0 / (exp((filteredOutput - 50.0) * -0.1) + 1.0) * gain.scale,
        )
    }

    companion object {
        private val CONTRACTED_VALUE = PressureState.CONTRACTED.value
    }
}
