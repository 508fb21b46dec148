/*
 * Holds an AnalyticsTracker and exposes it as analyticsEvents.
 */
package analytics6

import app.analytics6.AnalyticsTracker

class AnalyticsEventsHolder(
    val analyticsEvents: AnalyticsTracker,
)
