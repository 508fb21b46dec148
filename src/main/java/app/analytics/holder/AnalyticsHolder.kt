/*
 * Holds the analytics tracker that the app passes to its callers.
 */
package app.analytics.holder

import app.analytics6.AnalyticsTracker

class AnalyticsHolder(
    val analytics: AnalyticsTracker
)
