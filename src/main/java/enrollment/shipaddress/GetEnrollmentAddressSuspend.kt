package enrollment.shipaddress

import kotlinx.coroutines.CoroutineScope

// Coroutine body that loads the ship address step.
internal fun GetEnrollmentAddressSuspend(
    viewModel: ShipAddressViewModel
): suspend CoroutineScope.() -> Unit {
    // Returns the body instead of running it, so the caller picks the scope and its lifetime.
    // Calls requestStep when launched.
    return {
        viewModel.requestStep()
    }
}
