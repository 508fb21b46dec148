/*
 * Holds two fixed, ordered lists of journey step keys that share several entries such as welcome
 * and program.
 */
package app.journey.stories

object JourneyStepLists {
    val welcomeSteps = listOf(
        "welcome",
        "care_team",
        "meet_pt",
        "pt_chat",
        "appointment",
        "program",
        "program_exercises",
        "kit",
        "baseline_assessment"
    )
    
    /**
     * Unlike welcomeSteps, this list starts with sound_on before welcome.
     */
    val thriveSteps = listOf(
        "sound_on",
        "welcome",
        "care_team",
        "your_whs",
        "appointment",
        "program",
        "pelvic_profile"
    )
}
