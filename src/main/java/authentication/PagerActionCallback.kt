/*
 * Runs one action chosen by kind. Kind 0 reports page 0, and kind 1 restores the default login
 * code and zeroes attempts. Other kinds do nothing.
 */
package authentication

class PagerActionCallback(
    private val kind: Int,
    private val onPageChanged: (Int) -> Unit,
    private val viewModel: LoginOnDTAuthenticationViewModel,
) : Function0<Unit> {

    override fun invoke() {
        if (kind == 0) {
            onPageChanged(kind)
        } else if (kind == 1) {
            viewModel.state.value.value = viewModel.state.value.value.copy(
                loginCode = LoginOnDTAuthenticationViewModel.defaultLoginCode,
            )
            viewModel.attempts = 0
        }
    }
}
