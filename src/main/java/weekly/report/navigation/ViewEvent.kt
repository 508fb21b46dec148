package weekly.report.navigation

import app.navigation18.NavDirection

/** Where the weekly report leads once it ends. */
object ViewEvent {
    /** The report is closed, or its last page ended: its screen closes. */
    val ReportClosed: NavDirection = NavDirection.FinishActivity

    /** No report could be had: its screen closes, and the member can open it again later. */
    val RetryNeeded: NavDirection = NavDirection.FinishActivity
}
