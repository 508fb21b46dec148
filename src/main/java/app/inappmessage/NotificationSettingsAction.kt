/*
 * A zero-argument action whose behaviour is chosen by `variant`. Each branch casts the three
 * untyped captures to the types it expects, so a variant paired with other argument types fails
 * with ClassCastException on invoke. Variant 0 hides the push-notification dialog, opens the
 * system notification settings for this app, logs an analytics event and pops the navigation back
 * stack. Any other variant ends input on a form, clearing focus first only when the dialog-shown
 * state is false.
 */
package app.inappmessage

import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsEvents
import app.push.PushNotificationsViewModel
import focus.FocusController
import input.InputActions
import inputform.InputFormViewModel
import navigation.HostNavRouter
import navigation.NavRouter
import runtime.MutableState
import runtime.State

class NotificationSettingsAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.variant) {
            0 -> {
                val viewModel = first as PushNotificationsViewModel
                val context = second as Context
                val navRouter: NavRouter = third as HostNavRouter
                viewModel.dialogState.setVisible(false)
                val intent = Intent().apply {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                    // Needed when `context` is not an Activity, since starting an activity from
                    // such a context without this flag throws.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                AnalyticsEvents.logEventWithDefaults(
                    viewModel.analytics.tracker,
                    "MA_reminders_notifications_settings",
                    "Session Reminders",
                    null,
                    null,
                    null,
                    28
                )
                navRouter.pop()
                Unit
            }
            else -> {
                val dialogShown: State<Any?> = first as MutableState<Any?>
                val focus = second as FocusController
                val actions: InputActions = third as InputFormViewModel
                if (!(dialogShown.value as Boolean)) {
                    focus.clearFocus(false)
                }
                actions.onDone()
                Unit
            }
        }
    }
}
