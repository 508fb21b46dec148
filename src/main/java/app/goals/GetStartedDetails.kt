package app.goals

/** The wizard's get started page (v2/wizard's get_started): its title. */
data class GetStartedDetails(
    val title: String? = null,
)
