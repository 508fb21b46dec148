package app.health

import app.result.Result2

class BelreVelLoader(
    private val viewModel: MoveDiscoveryViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.moveHomeSectionsRepository(listOf("kit_delivery"))
        // Set before the result is applied, so observers can briefly see loaded with the previous
        // belreVel.
        viewModel.state.value = viewModel.state.value.copy(belreVelLoaded = true)
        if (result is Result2.Success) {
            val data = result.data
            viewModel.state.value = viewModel.state.value.copy(belreVel = data.belreVel)
        }
        // An error clears any earlier belreVel. Any other result leaves it unchanged.
        if (result is Result2.ErrorResult) {
            viewModel.state.value = viewModel.state.value.copy(belreVel = null)
        }
    }
}
