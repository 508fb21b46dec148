/*
 * Handles the continue action on the eligibility step. The entered form is submitted first, then
 * the age from the birth date is checked against the client's minor-enrollment rule. An age
 * failure is written to ageValidationError and ends the action. Otherwise the email is checked,
 * and only when it is known to be free does NavigateAfterContinue run to open the next step.
 */
package app.signup.eligibility

import androidx.lifecycle.viewModelScope
import app.booking.slot.DateUtils2
import app.loki.ui2.isTrue
import app.signup.ui.EligibilityRoute
import app.eligibility2.EligibilityScreenForm
import com.talratix.guarda.sign.up.ui.validation.SignupAgeValidationError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContinueButtonContinuation(
    private val viewModel: SignupViewModel,
    private val formInput: EligibilityScreenForm,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val checkBoxList = formInput.checkBoxList
        val firstName = formInput.firstName
        val lastName = formInput.lastName
        val email = formInput.email
        val birthDate = formInput.birthDate
        val zipCode = formInput.zipCode
        // Submitting comes before validation, so the entered values are passed on even when the
        // age check later fails; null text fields go through as empty strings.
        viewModel.submitSignup(
            checkBoxList,
            firstName.orEmpty(),
            lastName.orEmpty(),
            email.orEmpty(),
            birthDate.orEmpty(),
            zipCode
        )

        val age = DateUtils2.yearsSince(0, formInput.birthDate.orEmpty())
        val clientData = viewModel.state.value.eligibilityUi.clientData
        val isMinorEnrollmentAllowed = clientData?.allowMinorEnrollment.isTrue()

        // Adults pass; minors pass only when the client allows minor enrollment and they are 13 to 17.
        val (hasError, error) = if (age >= 18) {
            Pair(
                first = false,
                second = SignupAgeValidationError.NONE
            )
        } else {
            if (isMinorEnrollmentAllowed) {
                // The range 13..<18 covers 13 through 17, so age 15 yields no error while age 12
                // yields MINOR_ENROLLMENT_NOT_BETWEEN_REQUIRED_AGES.
                val hasError = age !in 13..<18
                Pair(
                    first = hasError,
                    second = if (hasError) {
                        SignupAgeValidationError.MINOR_ENROLLMENT_NOT_BETWEEN_REQUIRED_AGES
                    } else {
                        SignupAgeValidationError.NONE
                    }
                )
            } else {
                Pair(first = true, SignupAgeValidationError.MINOR_ENROLLMENT_NOT_ALLOWED)
            }
        }

        if (hasError) {
            viewModel.state.value = viewModel.state.value.copy(
                ageValidationError = error
            )
        } else {
            val isTaken = viewModel.isEmailTaken(
                email = formInput.email.orEmpty(),
            )
            // A null result and true both stop here; only an explicit false launches navigation.
            if (isTaken != null && !isTaken) {
                // Navigation runs in viewModelScope rather than in the scope passed to invoke.
                viewModel.viewModelScope.launch(block = NavigateAfterContinue(viewModel))
            }
        }
    }

    /**
     * Opens the step after EligibilityRoute for signupEmail (the client), as the sign-up's
     * navigation handler decides it from what is stored.
     */
    class NavigateAfterContinue(
        private val viewModel: SignupViewModel,
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.signupNavigationHandler.handleSignupNavNextStep(
                route = EligibilityRoute(),
                clientId = viewModel.signupEmail,
                onNavigate = viewModel::navigateTo,
            )
        }
    }
}
