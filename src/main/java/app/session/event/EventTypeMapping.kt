/*
 * Translates pressure and position target event types into their TargetEventType counterparts. Any
 * other EventType yields null, so callers can skip events that are not target events.
 */
package app.session.event

import com.talratix.guarda.member.app.unified.lib.session.EventType
import com.talratix.guarda.member.app.unified.lib.session.TargetEventType

fun EventType.toTargetEventType(): TargetEventType? {
    // Pressure types map to HIT, MISS_HIGH and MISS_LOW. Position types keep their direction, so
    // POSITION_TARGET_MISS_RELAXING becomes MISS_RELAXING_POSITION.
    return when (this) {
        EventType.PRESSURE_TARGET_MISS_HIGH -> TargetEventType.MISS_HIGH
        EventType.PRESSURE_TARGET_MISS_LOW -> TargetEventType.MISS_LOW
        EventType.PRESSURE_TARGET_HIT -> TargetEventType.HIT
        EventType.POSITION_TARGET_MISS_CONTRACTING -> TargetEventType.MISS_CONTRACTING_POSITION
        EventType.POSITION_TARGET_MISS_RELAXING -> TargetEventType.MISS_RELAXING_POSITION
        EventType.POSITION_TARGET_HIT_RELAXING -> TargetEventType.HIT_RELAXING_POSITION
        EventType.POSITION_TARGET_HIT_CONTRACTING -> TargetEventType.HIT_CONTRACTING_POSITION
        else -> null
    }
}
