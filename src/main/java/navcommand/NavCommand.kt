package navcommand

import app.navigation18.NavDirection

/** The session's navigation commands. */
object NavCommand {
    /**
     * Opens the link whose host is [summaryMessageResId] with [summaryMessageArgs] as its path (the session's
     * feedback), in place of the session.
     */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun OpenRoute(
        summaryMessageResId: Int,
        summaryMessageArgs: List<String>,
        footPressureResult: SummaryScreen.Result,
        displayRestOption: Boolean,
    ): NavDirection = NavDirection.NavigateToActivityDirection(
        hostResource = summaryMessageResId,
        paths = summaryMessageArgs,
        toCloseActivity = true,
    )
}
