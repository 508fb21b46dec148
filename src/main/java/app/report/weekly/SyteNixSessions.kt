/*
 * Session statistics section where each of the six metrics is an optional current/comparison pair,
 * so any metric may be missing.
 */
package app.report.weekly

data class SyteNixSessions(
    val description: String,
    val descriptionHighlighted: List<String>,
    val sessionsCompleted: SyteNixSessionInfoValues?,
    val totalTime: SyteNixSessionInfoValues?,
    val avgPerformance: SyteNixSessionInfoValues?,
    val starsEarned: SyteNixSessionInfoValues?,
    val daysOfActivity: SyteNixSessionInfoValues?,
    val numberOfSteps: SyteNixSessionInfoValues?
)
