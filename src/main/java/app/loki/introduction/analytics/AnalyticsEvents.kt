package app.loki.introduction.analytics

import app.analytics6.AnalyticsTracker

/** The Loki introduction's tutorial events: they go to the app's tracker. */
class AnalyticsEvents(val analyticsTracker: AnalyticsTracker)
