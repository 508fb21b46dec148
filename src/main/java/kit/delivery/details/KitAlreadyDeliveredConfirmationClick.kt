/*
 * Sends a delivered status for the order in the view model's state and writes the outcome back:
 * success stores the delivered flag and finishes the activity, while an error sets hasError.
 */
package kit.delivery.details

import app.navigation18.NavDirection
import app.result.Result2
import extensions.orZero

/**
 * Marks the kit order as delivered and finishes the flow when the update succeeds.
 */
class KitAlreadyDeliveredConfirmationClick(private val viewModel: BelreVelDetailsViewModel) {

    suspend operator fun invoke() {
        // A missing delivery or order id is sent as zero through orZero.
        val orderStatus = viewModel.deliveryRepository(viewModel.state.value.belreVel?.orderId.orZero(), "delivered")

        // Both outcomes first hide the sheet and its spinner, before the result is checked.
        viewModel.state.value = viewModel.state.value.copy(isKitAlreadyDeliveredLoading = false, isBottomSheetVisible = false)
        if (orderStatus is Result2.Success) {
            viewModel.appSharedPreferences.isKitDelivered = true
            viewModel.navigateTo(NavDirection.FinishActivity)
        }
        if (orderStatus is Result2.ErrorResult) {
            viewModel.updateState { copy(isLoading = false, hasError = true) }
        }
    }
}
