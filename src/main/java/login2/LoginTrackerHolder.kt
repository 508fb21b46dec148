/*
 * Wraps an analytics tracker in a public Java field, with no behavior.
 */
package login2

import app.analytics6.AnalyticsTracker

class LoginTrackerHolder(@JvmField val tracker: AnalyticsTracker)
