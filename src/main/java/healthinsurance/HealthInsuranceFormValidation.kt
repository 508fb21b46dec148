/*
 * Checks the health insurance form's member ID and payer, returning whether it passes along with
 * both field errors.
 */
package healthinsurance

import app.onboarding.form.FormFieldError
import app.onboarding.form.HealthInsuranceForm
import app.onboarding.form.InsurancePayersErrorType
import app.onboarding.form.MemberIdErrorType
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType as ClickableErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType as TextFieldErrorType

// The edit profile's health insurance check, moved out of the R8-merged app/signup/ScreenHelpersKt.kt.

private const val MINIMUM_MEMBER_ID_CHARACTERS = 20

fun HealthInsuranceForm.validateForm(): Pair<Boolean, List<FormFieldError>> {
    val memberIdText = insuranceNumber.orEmpty()
    val memberIdError = when {
        memberIdText.isBlank() -> {
            TextFieldErrorType.EMPTY
        }

        // Blank text is checked first, so whitespace-only text is EMPTY, and text over 20
        // characters is too long whatever it holds.
        memberIdText.length > MINIMUM_MEMBER_ID_CHARACTERS -> {
            TextFieldErrorType.MAX_CHARACTERS
        }

        // The anchored pattern requires the whole text to be ASCII letters, digits or hyphens:
        // "AB-12" passes, "AB 12" is INVALID.
        !Regex("^[0-9a-zA-Z-]*$").containsMatchIn(memberIdText) -> {
            TextFieldErrorType.INVALID
        }

        else -> {
            TextFieldErrorType.NONE
        }
    }

    val payersList = selectedPayer
    // No payer and a payer with a blank name are both EMPTY.
    val payersListError = if (payersList?.name.orEmpty().isBlank()) {
        ClickableErrorType.EMPTY
    } else {
        ClickableErrorType.NONE
    }

    val errors = listOf(
        MemberIdErrorType(memberIdError),
        InsurancePayersErrorType(payersListError)
    )

    // True only when neither error reports hasError; both are returned either way.
    return Pair(errors.none { it.hasError() }, errors)
}
