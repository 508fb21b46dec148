/*
 * Wraps an analytics tracker in a public field named response.
 */
package move.unplanned.response

import app.analytics6.AnalyticsTracker

class ResponseWrapper(@JvmField val response: AnalyticsTracker)
