/*
 * Wraps a single AnalyticsTracker in a read-only property.
 */
package holder

import app.analytics6.AnalyticsTracker

class ValueHolder(val value: AnalyticsTracker)
