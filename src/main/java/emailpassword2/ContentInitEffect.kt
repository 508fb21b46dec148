/*
 * Sets signupAndForgotPasswordEnabled to true in the view model's state.
 */
package emailpassword2

internal fun ContentInitEffect(
    viewModel: EmailPasswordViewModel
) {
    viewModel.updateState { copy(signupAndForgotPasswordEnabled = true) }
}
