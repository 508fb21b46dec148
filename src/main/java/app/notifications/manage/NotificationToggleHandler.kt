/*
 * When a notification toggle changes, sends the update to the receiver view model, logs an
 * analytics event with the toggle id and on/off status, then launches the toggle suspend lambda in
 * that model's scope.
 */
package app.notifications.manage

import androidx.lifecycle.viewModelScope
import app.analytics6.AnalyticsTracker
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class NotificationToggleHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<String, Boolean, Any?> {
    override fun invoke(toggleId: String, enabled: Boolean) {
        // The receiver must be a ManageNotificationsViewModel, or this cast throws.
        val vm = receiver as ManageNotificationsViewModel
        vm.sendUpdate(NotificationToggleUpdate(settingId = toggleId, isEnabled = enabled))
        val props = hashMapOf<String, Any?>(
            "toggle_id" to toggleId,
            "new_status" to if (enabled) "on" else "off",
        )
        (vm.dataSource.tracker as AnalyticsTracker).logEvent("MA_save_manage_notifications", "Notifications", props)
        vm.viewModelScope.launch {
            ToggleNotificationsSuspendLambda(viewModel = vm, label = toggleId, value = enabled).invoke()
        }
    }
}
