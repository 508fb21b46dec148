package app.weeklyreport

import app.navigation18.NavDirection
import com.talratix.guarda.R

/** The member's weekly progress report (SyteNixActivity), as the home card and the push open it. */
val WeeklyReportDestination = NavDirection.NavigateToActivityDirection(
    schemeResource = R.string.deeplink_scheme,
    hostResource = R.string.deeplink_host_weekly_report,
)
