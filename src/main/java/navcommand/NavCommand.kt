package navcommand

import app.navigation18.NavDirection

/** The session's navigation commands. */
object NavCommand {
    /** Opens the session summary in place of the session. */
    @Suppress("FunctionName")
    fun OpenRoute(
        summaryMessageResId: Int,
        summaryMessageArgs: List<String>,
        footPressureResult: SummaryScreen.Result,
        displayRestOption: Boolean,
    ): NavDirection = NavDirection.NavigateToComposeRouteDirection(
        SummaryRoute(summaryMessageResId, summaryMessageArgs, footPressureResult, displayRestOption),
        null,
        true,
    )
}
