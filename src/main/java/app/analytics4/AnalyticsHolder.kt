package app.analytics4

import app.analytics.events.AnalyticsEvents

/**
 * Holds a single AnalyticsEvents instance and adds no behaviour of its own.
 */
class AnalyticsHolder(
    val analyticsEvents: AnalyticsEvents,
)
