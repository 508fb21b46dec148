/*
 * Stores a deferred call as a function object: the type code, receiver and payload are fixed at
 * construction, and invoke casts the receiver and payload to the types that code expects and makes
 * one call.
 */
package activities

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.mind.session2.FenriTixViewModel
import app.navigation18.NavDirection
import app.schedule.MoveActivity
import dispatch.DispatchRequest
import dispatch.Dispatcher
import enrollment.step.EnrollmentEvent
import enrollment.wearable.LoadWearableStepContinuation
import enrollment.wearable.WearableSetupViewModel
import handling.RequestHandler
import kotlinx.coroutines.launch
import launcher.ActivityLauncher

class DeferredAction(
    val _type: Int,
    val receiver: Any,
    val payload: Any?,
) : () -> Unit {
    // _type selects which call is made with the stored receiver and payload.
    override fun invoke() {
        // Each branch casts without checking _type against what was stored, so a receiver or
        // payload of the wrong type fails only when invoke runs; any code other than 0 to 3
        // reaches the launcher branch.
        when (_type) {
            0 -> (receiver as (MoveActivity) -> Unit).invoke(payload as MoveActivity)
            1 -> {
                val dispatcher = receiver as Dispatcher
                val request = payload as DispatchRequest
                (dispatcher.handler as RequestHandler).handle(request)
            }
            2 -> (receiver as FenriTixViewModel).navigateTo(payload as NavDirection.NavigateToActivityDirection)
            3 -> {
                val viewModel = receiver as WearableSetupViewModel
                val route = payload as EnrollmentEvent
                // The route is set on the view model before the coroutine starts in its scope, and
                // that coroutine is given the same view model.
                viewModel.route = route
                viewModel.viewModelScope.launch(block = LoadWearableStepContinuation(viewModel, null))
            }
            else -> (receiver as ActivityLauncher).launch(AppUtils.appSettingsIntent(payload as Context), null)
        }
    }
}
