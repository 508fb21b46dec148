package app.goals

/**
 * One phase with an optional title, icon and goal strings; goals may be null rather than empty.
 */
data class ProgramDetailsPhase(
    val title: String? = null,
    val icon: String? = null,
    val goals: List<String>? = null,
)
