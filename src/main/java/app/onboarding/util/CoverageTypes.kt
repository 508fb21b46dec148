package app.onboarding.util

import client.ClientCoverageType

/** The coverage type of a member covered through someone else's policy (moved out of OnboardingUtils). */
fun ClientCoverageType.isDependentType(): Boolean {
    return key == "dependent"
}
