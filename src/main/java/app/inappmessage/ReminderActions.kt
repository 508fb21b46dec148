/*
 * Zero-argument actions selected by `variant`, each casting the two captures to the types it
 * needs. Variant 0 is the cancel path of the notification-settings dialog and variant 1 is a
 * two-step flag setter. Variants 2 and 3 clear focus before showing the PhoneNumberNeeded bottom
 * sheet or submitting a form. Variant 4 builds a JSON log line, and the last variant tests whether
 * a list is being scrolled down at its end. Results are Unit except for the String of variant 4
 * and the Boolean of the last variant.
 */
package app.inappmessage

import app.analytics.AnalyticsEvents
import app.push.PushNotificationsViewModel
import com.talratix.guarda.common.ui.scroll.ScrollDirection
import feedback.FeedbackEventHandler
import fennora.FennoRaViewModel
import fennora.ShowBottomSheetUpdate
import fennora.WizardError
import focus.FocusController
import form.FormViewModel
import lazylist.ListScrollState
import navigation.HostNavRouter
import navigation.NavRouter
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackEvent
import runtime.MutableState
import scroll.ScrollDirectionTracker

class ReminderActions(val variant: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.variant) {
            0 -> {
                val viewModel = first as PushNotificationsViewModel
                val navRouter: NavRouter = second as HostNavRouter
                // Same as NotificationSettingsAction variant 0 without opening settings;
                // ReminderEffect passes this as the dialog's cancel action.
                viewModel.dialogState.setVisible(false)
                AnalyticsEvents.logEventWithDefaults(
                    viewModel.analytics.tracker,
                    "MA_reminders_notifications_cancel",
                    "Session Reminders",
                    null,
                    null,
                    null,
                    28
                )
                navRouter.pop()
                Unit
            }
            1 -> {
                val primary = first as MutableState<Any?>
                val secondary = second as MutableState<Any?>
                // The first call sets `primary`; every later call sets `secondary`, since nothing
                // here resets `primary`.
                if (primary.value as Boolean) {
                    secondary.value = true
                } else {
                    primary.value = true
                }
                Unit
            }
            2 -> {
                val focus = first as FocusController
                val viewModel = second as FennoRaViewModel
                focus.clearFocus(false)
                val bottomSheetId = WizardError.PhoneNumberNeeded
                viewModel.updateState(ShowBottomSheetUpdate(viewModel, bottomSheetId, true))
                AnalyticsEvents.logEventWithDefaults(
                    viewModel.analytics.tracker,
                    "MA_signup_phone_help",
                    "Sign up",
                    null,
                    null,
                    null,
                    28
                )
                Unit
            }
            3 -> {
                val focus = first as FocusController
                val viewModel = second as FormViewModel
                focus.clearFocus(false)
                viewModel.submit()
                Unit
            }
            4 -> {
                val handler = first as FeedbackEventHandler
                val event = second as AuxiliaryFeedbackEvent
                // Returns the text instead of logging it, so the caller decides where it goes.
                val json = handler.json
                "handleAuxiliaryFeedbackEvent: " + json.encodeToString(AuxiliaryFeedbackEvent.serializer(), event)
            }
            else -> {
                val listState = first as ListScrollState
                val tracker = second as ScrollDirectionTracker
                val layoutInfo = listState.layoutInfo
                val totalItemsCount = layoutInfo.totalItemsCount
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
                // Uses the last visible index, not the number of visible items: last index 9 of 10
                // items gives 10 >= 10. With nothing visible it counts 1, so an empty list counts
                // as being at its end.
                val visibleCount = (lastVisible?.index ?: 0) + 1
                val scrollInProgress = listState.scrollableState.isScrollInProgress()
                val scrollingDown = (tracker.direction.value as ScrollDirection) == ScrollDirection.Down
                // True while scrolling down with the last item in view.
                scrollInProgress && scrollingDown && visibleCount >= totalItemsCount
            }
        }
    }
}
