package push

import app.analytics6.AnalyticsTracker

/**
 * Analytics events about push notifications, such as whether they are enabled.
 */
class PushNotificationsEvents(val analytics: AnalyticsTracker)
