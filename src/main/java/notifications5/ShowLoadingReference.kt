/*
 * Callback passed to the notifications list. It sets the loading flag and carries the current
 * notifications into the new state, then launches LoadNotificationsContinuation on the view
 * model's scope.
 */
package notifications5

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ShowLoadingReference(
    private val receiver: NotificationsViewModel,
) : () -> Unit {

    override fun invoke() {
        val stateHolder = receiver.stateHolder
        stateHolder.value.value = stateHolder.value.value.copy(
            isLoading = true,
            notifications = receiver.state.value.notifications,
        )
        receiver.viewModelScope.launch(block = LoadNotificationsContinuation(receiver))
    }
}
