package app.cbt.analytics

import app.analytics6.AnalyticsTracker

/**
 * The CBT course screens' analytics: the tracker their events go through.
 */
class CbtCourseAnalyticsRepository(val tracker: AnalyticsTracker)
