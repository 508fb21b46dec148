package enrollment.shipaddress

import kotlinx.coroutines.CoroutineScope

// Coroutine body that submits the ship address step once the fields are valid.
internal fun OnContinueValidatedSuspend(
    viewModel: ShipAddressViewModel
): suspend CoroutineScope.() -> Unit {
    // Only submits. The form is not validated here, so the caller must check the fields before
    // launching this.
    return {
        viewModel.submitStep()
    }
}
