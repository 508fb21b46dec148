/*
 * Calls the view model's submitStep when invoked as a function.
 */
package gardenex

class SubmitGardeNexAction(private val viewModel: GardeNexViewModel) {
    suspend operator fun invoke() {
        viewModel.submitStep()
    }
}
