/*
 * Holds one AnalyticsTracker, exposed read-only as session, for callers that need it.
 */
package holder2

import app.analytics6.AnalyticsTracker

class SessionHolder(
    val session: AnalyticsTracker,
)
