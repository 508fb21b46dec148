/*
 * Session event that records a calibrated relax value with an optional timestamp and reason. It is
 * typed CALIBRATION_RELAX_SET and compared by value.
 */
package app.session.event

import com.talratix.guarda.member.app.unified.lib.session.EventType
import com.talratix.guarda.member.app.unified.lib.session.SessionEvent2

class CalibrationRelaxEvent(
    override val timestampMs: Long?,
    val reason3: String?,
    val relaxValue: Int
) : SessionEvent2(
    EventType.CALIBRATION_RELAX_SET,
    timestampMs,
    reason3
) {
    /**
     * Exposes reason3 as the inherited reason, the same value handed to the SessionEvent2
     * constructor.
     */
    override val reason: String?
        get() = reason3

    /**
     * Two events match when timestamp, reason and relax value all match, and nulls count as equal
     * to nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalibrationRelaxEvent) return false

        if (timestampMs != other.timestampMs) return false
        if (reason3 != other.reason3) return false
        if (relaxValue != other.relaxValue) return false

        return true
    }

    /**
     * Combines the fields in equals order with multiplier 31. For example, a null timestamp, a
     * null reason and relaxValue 7 hash to 7.
     */
    override fun hashCode(): Int {
        var result = timestampMs?.hashCode() ?: 0
        result = 31 * result + (reason3?.hashCode() ?: 0)
        result = 31 * result + relaxValue
        return result
    }

    override fun toString(): String {
        return "CalibrationRelaxEvent(" +
                "timestampMs=$timestampMs, " +
                "reason=${reason3}, " +
                "relaxValue=$relaxValue)"
    }
}
