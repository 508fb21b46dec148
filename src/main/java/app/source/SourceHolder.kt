/*
 * Holds an optional analytics tracker as a single value.
 */
package app.source

import app.analytics6.AnalyticsTracker

class SourceHolder(val source: AnalyticsTracker?)
