package app.session.event

import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import eventmodel.SessionEvent

/**
 * A pressure state machine moved from fromState to toState at sampleTime (the sample's time in
 * seconds).
 */
data class PressureStateTransitionEvent(
    val sampleTime: Double,
    val fromState: PressureState,
    val toState: PressureState,
    override val timestampMs: Long? = null,
) : SessionEvent(null)
