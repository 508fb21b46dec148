/*
 * Wraps an AnalyticsTracker and does nothing except expose it.
 */
package cyvania

import app.analytics6.AnalyticsTracker

class SessionDetailsTrackerHolder(val tracker: AnalyticsTracker)
