/*
 * Holds a single AnalyticsTracker, exposed read-only as state, with no behaviour.
 */
package app.flow.state

import app.analytics6.AnalyticsTracker

class StateHolder(
    val state: AnalyticsTracker
)
