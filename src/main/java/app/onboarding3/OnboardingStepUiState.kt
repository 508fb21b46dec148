/*
 * Holds the onboarding step list, the pager page index starting at 0, and the member unit type.
 */
package app.onboarding3

import com.talratix.guarda.domain.member.MemberUnitType
import academy.activity.OnboardingStep
import uistate.UiState

data class OnboardingStepUiState(
    val steps: List<OnboardingStep> = emptyList(),
    val currentPage: Int = 0,
    val memberUnitType: MemberUnitType = MemberUnitType.NO_PROGRAM
) : UiState()
