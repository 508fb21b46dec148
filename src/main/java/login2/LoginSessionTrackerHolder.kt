/*
 * Wraps an analytics tracker, exposed as a plain Java field.
 */
package login2

import app.analytics6.AnalyticsTracker

class LoginSessionTrackerHolder(@JvmField val tracker: AnalyticsTracker)
