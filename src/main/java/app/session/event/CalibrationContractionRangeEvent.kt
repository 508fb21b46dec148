/*
 * Immutable session event that records a calibrated contraction range with an optional timestamp
 * and reason. It is typed CALIBRATION_CONTRACTION_RANGE_SET and compared by value.
 */
package app.session.event

import com.talratix.guarda.member.app.unified.lib.session.EventType
import com.talratix.guarda.member.app.unified.lib.session.SessionEvent2

class CalibrationContractionRangeEvent(override val timestampMs: Long?, val reason2: String?, val contractionRange: Int) : SessionEvent2(EventType.CALIBRATION_CONTRACTION_RANGE_SET,timestampMs, reason2) {
    /**
     * Overrides the inherited reason so it reads reason2, the same value passed up to the
     * SessionEvent2 constructor.
     */
    override val reason: String?
        get() = reason2

    /**
     * Equality covers timestampMs, reason2 and contractionRange, and a null matches a null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalibrationContractionRangeEvent) return false

        if (timestampMs != other.timestampMs) return false
        if (reason2 != other.reason2) return false
        if (contractionRange != other.contractionRange) return false

        return true
    }

    /**
     * Folds the fields in equals order with multiplier 31, and a null adds 0. For example, null,
     * null and 5 hash to 5, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = timestampMs?.hashCode() ?: 0
        result = 31 * result + (reason2?.hashCode() ?: 0)
        result = 31 * result + contractionRange
        return result
    }

    override fun toString(): String {
        return "CalibrationContractionRangeEvent(" +
                "timestampMs=$timestampMs, " +
                "reason=${reason2}, " +
                "contractionRange=$contractionRange)"
    }
}
