/*
 * Passes the value unchanged to the form state's updatePhoneNumber method.
 */
package app.textfield

fun PhoneNumberValidateEffect(
    state: CustomPhoneNumberFormState,
    value: String,
) {
    state.updatePhoneNumber(value)
}
