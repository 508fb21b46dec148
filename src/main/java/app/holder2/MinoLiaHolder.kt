/*
 * Holds one AnalyticsTracker, exposed read-only as source.
 */
package app.holder2

import app.analytics6.AnalyticsTracker

class MinoLiaHolder(
    val source: AnalyticsTracker
)
