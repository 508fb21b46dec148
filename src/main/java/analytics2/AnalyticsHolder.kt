/*
 * Holds one AnalyticsTracker so other code can reach it through a single object.
 */
package analytics2

import app.analytics6.AnalyticsTracker

class AnalyticsHolder(val tracker: AnalyticsTracker)
