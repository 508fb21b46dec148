package events

import app.analytics6.AnalyticsTracker

/**
 * Application-level analytics events, such as the start-up event.
 */
class ApplicationEvents(val analytics: AnalyticsTracker)
