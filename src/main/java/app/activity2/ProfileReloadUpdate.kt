package app.activity2

import app.onboarding.util.isProfileMatching

/**
 * What the profile tab sets before it reloads the profile on resume (moved out of the merged
 * app.sections.MultiCaseLambda, where it was kind 2).
 */
class ProfileReloadUpdate(private val vm: ProfileViewModel) : (ProfileUiState) -> ProfileUiState {
    override fun invoke(at: ProfileUiState): ProfileUiState =
            at.let {
                // Insurance is enabled when the deep-link checker matches either
                // "openInsuranceDetails" or "checkForReferral".
                it.copy(
                    isUserInsuranceEnabled = vm.deepLinkChecker.isProfileMatching("openInsuranceDetails") || vm.deepLinkChecker.isProfileMatching(
                        "checkForReferral"
                    ),
                    programCard = true,
                    isVideoEnable = true,
                )
            }
}
