/*
 * A Before-type plugin that stores values from Identify and Alias events in fields of analytics.r,
 * then writes the non-null stored values into each other event through p and k. The lateinit
 * analytics property must be assigned before b runs.
 */
package app.analytics2

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.EventType
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.platform.Plugin

class IdentifyPlugin: Plugin {
    override val type = Plugin.Type.Before
    override lateinit var analytics: Analytics
    /**
     * Every branch returns the same event object, so no event is dropped.
     */
    override fun b(event: BaseEvent): BaseEvent? {
        if (event.h() === EventType.Identify) {
            analytics.r.b = event.i()
            analytics.r.a = event.c()
            analytics.r.c =   (event as IdentifyEvent).b
            return event
        } else if (event.h() === EventType.Alias) {
            analytics.r.a =event.c()
            return event
        } else {
            // A stored field that is still null is skipped rather than passed on.
            if (analytics.r.b !== null) event.p(analytics.r.b.toString())
            if (analytics.r.a !== null) event.k(
                analytics.r.a.toString()
            )
            return event
        }
    }
    override fun c(settings: Settings, type: Plugin.UpdateType) {
        super.c(settings, type)
    }
}
