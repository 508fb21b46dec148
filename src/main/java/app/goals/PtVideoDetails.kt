package app.goals

/** The wizard's physical therapist video page (v2/wizard's pt_video). */
data class PtVideoDetails(
    val videoUrl: String? = null,
)
