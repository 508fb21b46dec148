/*
 * Forwards the stored action id to the view model's pendingActionCompleter.
 */
package app.home.viewmodel

class CompletePendingActionLambda(private val viewModel: HomeViewModel, private val actionId: Int) {
    suspend fun run() {
        viewModel.pendingActionCompleter.invoke(actionId)
    }
}
