/*
 * Builds an EligibilityScreenForm from the five field states and the clickable text list with
 * buildRequest, then passes it to the caller's callback, but only when validation is requested.
 */
package app.signup.eligibility

import app.eligibility2.EligibilityScreenForm
import app.ui.textfields.EmailTextFieldState
import app.textfield.TextFieldValidationState
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.CustomClickableTextState

private fun EligibilityValidationCallback(
    shouldValidate: Boolean,
    onResult: (EligibilityScreenForm) -> Unit,
    firstNameField: TextFieldValidationState,
    lastNameField: TextFieldValidationState,
    dateField: EmailTextFieldState,
    addressField: CustomClickableFormTextFieldState,
    zipField: TextFieldValidationState,
    fieldList: ArrayList<CustomClickableTextState>,
) {
    // When shouldValidate is false, nothing is built and onResult is not called.
    if (shouldValidate) {
        val form = buildRequest(
            firstNameField,
            lastNameField,
            dateField,
            addressField,
            zipField,
            fieldList,
        )
        // The callback runs at most once per call, and only after the whole form is built.
        onResult(form)
    }
}
