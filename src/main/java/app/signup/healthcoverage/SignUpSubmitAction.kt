/*
 * Submits the health-coverage form. It derives a relationship type from the current state,
 * launches a save of the three entered strings in the view model's scope, and then navigates to
 * the guardian sign-up route.
 */
package app.signup.healthcoverage

import androidx.lifecycle.viewModelScope
import app.onboarding.util.OnboardingUtils
import app.signup.ui.GuardianSignUpRoute
import kotlinx.coroutines.launch

internal class SignUpSubmitAction(private val viewModel: HealthCoverageViewModel) : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) {
        val relationshipId = viewModel.relationshipId
        val state = viewModel.state.value
        val coverageType = state.selectedClientCoverageType
        // A relationship key is sent only for dependent coverage types. Otherwise, or when no
        // relationship is chosen, an empty string is sent.
        val relationshipType = if (coverageType != null && OnboardingUtils.isDependentType(coverageType)) {
            state.relationship?.key.orEmpty()
        } else {
            ""
        }
        // The save is launched rather than awaited, so the navigation below does not wait for
        // saveHealthCoverageDate to finish.
        viewModel.viewModelScope.launch {
            viewModel.saveHealthCoverageDate(
                relationshipId = relationshipId,
                coverageType = state.selectedClientCoverageType?.key.orEmpty(),
                coverageState = p1,
                coverageId = p2,
                employer = p3,
                relationshipType = relationshipType,
            )
        }
        viewModel.navigationHandler.navigate(GuardianSignUpRoute(), viewModel.relationshipId) {
            // With inclusive set, popUpTo removes the named entry as well as the entries above it.
            popUpTo(it) {
                inclusive = true
            }
        }
    }
}
