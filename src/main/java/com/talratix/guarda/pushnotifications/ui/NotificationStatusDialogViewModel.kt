/*
 * Holds a dialog state that is visible from the moment the view model is created, and exposes push
 * notification events.
 */
package com.talratix.guarda.pushnotifications.ui

import androidx.lifecycle.ViewModel
import dialog.DialogState
import pushevents.PushNotificationsEvents

internal class NotificationStatusDialogViewModel(
    val pushNotificationsEvents: PushNotificationsEvents
) : ViewModel() {

    val dialogState = DialogState()

    init {
        dialogState.setVisible(true)
    }
}
