/*
 * Overwrites the form state's prefix state with the given value.
 */
package app.textfield

fun PhoneNumberResetEffect(
    state: CustomPhoneNumberFormState,
    value: String,
) {
    state.prefixState.value = value
}
