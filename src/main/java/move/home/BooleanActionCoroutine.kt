/*
 * Suspending action that navigates the view model to MoveHomeDirection when value is true and does
 * nothing when it is false.
 */
package move.home

// compiled from: MoveHomeViewModel.kt
class BooleanActionCoroutine(
    val value: Boolean,
    val viewModel: MoveHomeViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (value) {
            viewModel.navigateTo(MoveHomeDirection)
        }
    }
}
