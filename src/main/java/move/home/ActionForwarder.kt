/*
 * Reacts to a failed result: only a network-unavailable error navigates the home view model with
 * default navigation options, and other errors are ignored.
 */
package move.home

import app.navigation18.NavDefaults
import app.result.NetworkUnavailableResult
import app.result.Result2

class ActionForwarder(private val receiver: MoveHomeViewModel) : (Result2.ErrorResult) -> Unit {
    override fun invoke(error: Result2.ErrorResult) {
        if (error is NetworkUnavailableResult) {
            receiver.navigateTo(NavDefaults.defaultOptions)
        }
    }
}
