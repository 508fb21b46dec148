/*
 * Invoking it sets the view model's calendar loading flag to true.
 */
package app.home.viewmodel

internal class HomeStateCallback(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setCalendarLoading(true)
    }
}
