package app.profile

/**
 * Only toString is custom; equals and hashCode still cover all five fields.
 */
data class Profile(
    val user: User,
    val insurance: Insurance,
    val programSummary: ProgramSummary? = null,
    val referralProgram: ReferralProgram? = null,
    val reviewJourney: ReviewJourney? = null
) {
    // The photo file is never kept, so it always prints as null.
    override fun toString(): String =
        "Profile(photoFile=null, user=$user, insurance=$insurance, programSummary=$programSummary, " +
            "referralProgram=$referralProgram, reviewJourney=$reviewJourney)"
}
