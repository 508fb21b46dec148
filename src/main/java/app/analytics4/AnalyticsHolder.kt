package app.analytics4

import app.analytics6.AnalyticsTracker as AnalyticsEvents

/**
 * Holds a single AnalyticsEvents instance and adds no behaviour of its own.
 */
class AnalyticsHolder(
    val analyticsEvents: AnalyticsEvents,
)
