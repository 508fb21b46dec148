package com.talratix.guarda.member.app.unified.lib.session

import eventbase.BaseEvent

abstract class SessionEvent2(
    type: EventType,
    override val timestamp: Long?,
    open val reason: String?,
) : BaseEvent(type, timestamp) {
    /**
     * Parsed again on every access. Throws when reason matches no CalibrationReason prefix.
     */
    val calibrationReason: CalibrationReason?
        get() = CalibrationReason.from(reason)
}
