/*
 * Overwrites the form state's country code state with the given value.
 */
package app.textfield

fun PhoneNumberSetEffect(
    state: CustomPhoneNumberFormState,
    value: String,
) {
    state.countryCodeState.value = value
}
