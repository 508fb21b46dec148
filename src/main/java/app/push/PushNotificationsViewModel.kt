/*
 * Holds push notification events and a modal state that is set to show as soon as the view model
 * is constructed.
 */
package app.push

import androidx.lifecycle.ViewModel
import modal.ModalComponentState
import notifications.PushNotificationsEvents

class PushNotificationsViewModel(
    val pushNotificationsEvents: PushNotificationsEvents
) : ViewModel() {

    val pushPreferences = ModalComponentState()

    init {
        pushPreferences.showModal(true)
    }
}
