/*
 * Groups the journey parts; each defaults to null, so any may be omitted.
 */
package app.journey

data class ActivationJourney(
    val ptInfo: PtInfo? = null,
    val intakeSpecialist: IntakeSpecialist? = null,
    val onBoardingCallDate: String? = null,
    val program: Program? = null,
    val kit: Kit? = null,
    val streaks: Streaks? = null,
)
