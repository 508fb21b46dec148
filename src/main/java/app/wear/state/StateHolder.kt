/*
 * Holds an AnalyticsTracker as its source and has no behaviour of its own.
 */
package app.wear.state

import app.analytics6.AnalyticsTracker

class StateHolder (
    val source: AnalyticsTracker,
)
