/*
 * Marks the screen loading, then asks the view model for user info.
 */
package app.dashboard.oncall

internal class LoadMeInfoCoroutine(
    private val viewModel: OnCallViewModel,
) {
    suspend operator fun invoke() {
        viewModel.updateState { copy(isLoading = true) }
        viewModel.getMeInfo()
    }
}
