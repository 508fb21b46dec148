package app.goals

/** The wizard's physical therapist intro page (v2/wizard's pt_intro): the therapist's picture. */
data class PtIntroDetails(
    val physicalTherapistImage: String? = null,
)
