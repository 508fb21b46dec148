/*
 * Runs one of three deferred actions chosen by kind, casting target and argument to that kind's
 * types, so a mismatched pairing throws a ClassCastException. Kind 1 only builds and returns a
 * message naming a feedback id resolved from an AlternatingRomExecution's two side codes. Kind 2
 * rereads whether the system allows notifications and writes that into the settings state. Any
 * other kind handles one chat item on the chat view model, mostly by setting the loading flag and
 * then launching the matching suspend call in viewModelScope without awaiting it.
 */
package app.signup2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.chat.domain.ChatItem
import app.chat.navigation.ChatDestinations
import app.chat.ui3.MonaLisaChatViewModel
import app.navigation18.NavAnimation
import app.navigation18.NavigationEvent
import app.notifications.settings.NotificationSettingsViewModel
import app.renravo.navigation.RenravoNavigation
import com.talratix.guarda.domain.renravo.RenravoStatusAvailability
import com.talratix.guarda.sign.up.ui.SignupActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import pt.pelranor.algorithmsvision.exercise.analysers.Feedback
import pt.pelranor.algorithmsvision.exercise.execution.AlternatingRomExecution

class SignupEffectAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : Function0<Any?> {
    /**
     * Kind 1 yields a String and the other branches yield Unit, which is why the result type is
     * Any?.
     */
    override fun invoke(): Any? =
        when (kind) {
            1 -> {
                val feedback = target as Feedback
                val execution = argument as AlternatingRomExecution
                "Calling undefined feedback ID: ${
                    feedback.resolveId(execution.firstSide.code(), execution.secondSide.code())
                }"
            }

            2 -> {
                val viewModel = target as NotificationSettingsViewModel
                val context = argument as Context
                // Read each time this runs, so the state picks up changes made in system settings
                // since the previous call.
                val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                viewModel.updateState { copy(areNotificationsEnabled = areNotificationsEnabled) }
                Unit
            }

            else -> {
                val action = target as ChatItem
                val viewModel = argument as MonaLisaChatViewModel

                when (action) {
                    is ChatItem.OpenActivityDetails -> viewModel.navigateTo(
                        NavigationEvent.NavigateTo(2131960251, listOf(action.uuid), null, NavAnimation.Modal)
                    )

                    is ChatItem.ReplySelected -> {
                        val text = action.text
                        // Loading is set before the launch, so the UI shows it before submitReply
                        // begins.
                        viewModel.updateState { copy(isLoading = true) }
                        viewModel.viewModelScope.launch { viewModel.submitReply(text) }
                    }

                    is ChatItem.Confirm -> {
                        viewModel.updateState { copy(isLoading = true) }
                        viewModel.viewModelScope.launch { viewModel.confirm() }
                    }

                    is ChatItem.Restart -> {
                        // Restart clears the messages and the loading flag at once, before the
                        // restart call runs in the background.
                        viewModel.clearMessages()
                        viewModel.updateState { copy(isLoading = false) }
                        viewModel.viewModelScope.launch { viewModel.restartConversation() }
                    }

                    is ChatItem.SetupAction -> {
                        viewModel.analytics.track("Set Up Started")
                        viewModel.navigateTo(ChatDestinations.setup)
                    }

                    is ChatItem.SubmitAnswer -> {
                        viewModel.updateState { copy(isLoading = true) }
                        viewModel.viewModelScope.launch { viewModel.submitAnswer(action) }
                    }

                    is ChatItem.OpenRenravo -> {
                        // The item's token goes into the destination; availability is always
                        // AVAILABLE here.
                        val status = RenravoStatusAvailability.AVAILABLE.value
                        viewModel.navigateTo(
                            RenravoNavigation.event(
                                RenravoNavigation.destination(action.token, 54, null, null, status, null, null),
                                false,
                                NavAnimation.Modal,
                                10
                            )
                        )
                    }

                    is ChatItem.ScheduleCall -> {
                        viewModel.logScheduleCall(action) { action }
                        // A custom option uses customDate as given; a null customDate schedules
                        // nothing, even though the call was already logged.
                        if (action.timeOption == "custom") {
                            val customDate = action.customDate
                            if (customDate != null) {
                                viewModel.scheduleCall(action, customDate)
                            }
                        } else {
                            // The option holds the number of minutes from now.
                            val minutes = action.timeOption?.toIntOrNull()
                            // A null or non-numeric timeOption gives no minutes, so nothing is
                            // scheduled; "15" adds 15 minutes to now.
                            if (minutes != null) {
                                val calendar = Calendar.getInstance()
                                calendar.add(Calendar.MINUTE, minutes)
                                // The Z is a quoted literal, so the UTC zone set next is what
                                // makes it true; 14:00 on a UTC+1 device formats as 13:00:00Z.
                                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                                formatter.timeZone = TimeZone.getTimeZone("UTC")
                                viewModel.scheduleCall(action, formatter.format(calendar.time))
                            }
                        }
                    }

                    is ChatItem.Dismiss -> Unit
                }
                // Forces Unit as the result, whatever the chosen chat case returned.
                Unit
            }
        }
}
