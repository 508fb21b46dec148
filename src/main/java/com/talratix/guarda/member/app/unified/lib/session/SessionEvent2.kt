/*
 * Base session event with a timestamp and a reason. calibrationReason parses the reason on each
 * read: null gives null, and unmatched text throws.
 */
package com.talratix.guarda.member.app.unified.lib.session

import eventmodel.SessionEvent

abstract class SessionEvent2(
    type: EventType,
    override val timestampMs: Long?,
    open val reason: String?,
) : SessionEvent(type) {
    val calibrationReason: CalibrationReason?
        get() = CalibrationReason.from(reason)
}
