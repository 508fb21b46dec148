/*
 * Session event that carries a calibration game state change and an optional timestamp. It extends
 * SessionEvent with the fixed CALIBRATION_GAME_STATE type, so it has no reason field.
 */
package app.session.event

import com.talratix.guarda.member.app.unified.lib.session.CalibrationEventType
import com.talratix.guarda.member.app.unified.lib.session.EventType
import eventmodel.SessionEvent

class CalibrationGameStateEvent(val stateEvent: CalibrationEventType, override val timestampMs: Long?) : SessionEvent(EventType.CALIBRATION_GAME_STATE) {

    /**
     * Compares only stateEvent and timestampMs, since the class already fixes the event type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalibrationGameStateEvent) return false

        if (stateEvent != other.stateEvent) return false
        if (timestampMs != other.timestampMs) return false

        return true
    }

    /**
     * Hashes stateEvent first, then timestampMs with multiplier 31, and a null timestamp adds 0.
     */
    override fun hashCode(): Int {
        var result = stateEvent.hashCode()
        result = 31 * result + (timestampMs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CalibrationGameStateEvent(" +
                "stateEvent=$stateEvent, " +
                "timestampMs=$timestampMs)"
    }
}
