/*
 * Holds an AnalyticsTracker and exposes it unchanged as analytics.
 */
package wrapper

import app.analytics6.AnalyticsTracker

class ValueHolder(wrapped: AnalyticsTracker) {
    val analytics: AnalyticsTracker = wrapped
}
