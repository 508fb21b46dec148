/*
 * Holds the app's analytics tracker for code that reaches it through this holder.
 */
package analytics5

import app.analytics6.AnalyticsTracker

class AnalyticsHolder(val analyticsEvents: AnalyticsTracker)
