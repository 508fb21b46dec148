/*
 * On a language switch, saves the current eligibility form input through submitSignup. Null names,
 * email and birth date are sent as empty strings, and the zip code is passed unchanged. Unlike the
 * continue action, it does no age or email check and no navigation.
 */
package app.signup.eligibility

import app.eligibility2.EligibilityScreenForm
import kotlinx.coroutines.CoroutineScope

internal class SwitchLanguageContinuation(
    private val viewModel: SignupViewModel,
    private val formInput: EligibilityScreenForm,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val checkboxList = formInput.checkBoxList
        val firstName = formInput.firstName
        val lastName = formInput.lastName
        val email = formInput.email
        val birthDate = formInput.birthDate
        val zipCode = formInput.zipCode

        viewModel.submitSignup(
            checkboxList = checkboxList,
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            email = email.orEmpty(),
            birthDate = birthDate.orEmpty(),
            zipcode = zipCode,
        )
    }
}
