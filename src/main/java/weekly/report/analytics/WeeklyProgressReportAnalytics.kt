package weekly.report.analytics

import app.analytics6.AnalyticsTracker

/** The weekly report's events, each of the feature "Weekly Report". */
class WeeklyProgressReportAnalytics(val analytics: AnalyticsTracker) {

    /** A tap (next or close) on a page, with the seconds the page was shown. */
    fun trackTap(eventName: String, page: String, seconds: String) {
        analytics.logEventWithDefaults(eventName, "Weekly Report", mapOf("page" to page, "time_on_page" to seconds))
    }

    /** A page shown; pages without an analytics name are not tracked. */
    fun trackPageView(page: String?) {
        page ?: return
        analytics.logEventWithDefaults("MA_weekly_report_page_view", "Weekly Report", mapOf("page" to page))
    }
}
