/*
 * Callback that sets the view model's showEnabledFlag to true on each call.
 */
package app.home.viewmodel

class ShowEnabledAction(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.showEnabledFlag.set(true)
    }
}
