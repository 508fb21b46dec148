package events

import app.analytics6.AnalyticsTracker

/** The contact support screen's analytics: its opening and each request sent. */
class ContactSupportEvents(val analyticsTracker: AnalyticsTracker)
