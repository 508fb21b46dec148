/*
 * Wraps one AnalyticsTracker in an immutable holder passed around as a single value.
 */
package app.holder4

import app.analytics6.AnalyticsTracker

class ResultHolder(
    val value: AnalyticsTracker,
)
