package navcommand

import app.navigation18.NavRoute
import kotlinx.serialization.Serializable

/** The session summary: its message (a string resource and its arguments) and the result. */
@Serializable
data class SummaryRoute(
    val messageResId: Int,
    val messageArgs: List<String>,
    val result: SummaryScreen.Result,
    val displayRestOption: Boolean,
) : NavRoute()
