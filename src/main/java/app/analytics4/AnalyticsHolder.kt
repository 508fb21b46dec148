package app.analytics4

import app.analytics6.AnalyticsTracker

/**
 * Holds a single AnalyticsTracker instance and adds no behaviour of its own.
 */
class AnalyticsHolder(
    val analyticsEvents: AnalyticsTracker,
)
