/*
 * Fetches the home dashboard, limited to the kit delivery feature, and copies its nested delivery
 * result into the view model's state.
 */
package kit.delivery.details

import app.result.Result2

internal suspend fun BelreVelDetailsViewModel.getBelreVelStatusCoroutine() {
    val features = listOf("kit_delivery")
    val result = getHomeDashboardUseCase(features)

    // A failure at either level clears isLoading and sets hasError. Any other result type leaves
    // the state untouched, including isLoading.
    when (result) {
        is Result2.Success -> {
            val belreVelResult = result.data.belreVelResult

            when (belreVelResult) {
                is Result2.Success -> {
                    val belreVel = belreVelResult.data

                    // Only belreVel and isLoading change, so an earlier hasError keeps its value.
                    state.value = state.value.copy(
                        belreVel = belreVel,
                        isLoading = false,
                    )
                }
                is Result2.ErrorResult -> {
                    state.value = state.value.copy(isLoading = false, hasError = true)
                }
                else -> Unit
            }
        }
        is Result2.ErrorResult -> {
            state.value = state.value.copy(isLoading = false, hasError = true)
        }
        else -> Unit
    }
}
