/*
 * Wraps one no-argument click handler per kind code in a bound function reference, so a screen can
 * take a Function0 whose receiver is a view model. The secondary constructor picks the owner
 * class, method name and signature from kind, and invoke switches on the same kind to run the
 * handler inline. Every branch casts receiver to the view model its kind expects, so the receiver
 * must match kind or the cast throws a ClassCastException. invoke returns Unit whichever branch
 * runs.
 */
package app.dispatch

import androidx.lifecycle.viewModelScope
import app.actions.ActionsViewModel
import app.chat.ChatViewModel
import app.controls.ControlsViewModel
import other.session.complete.OtherSessionCompleteViewModel
import app.schedule.ScheduleViewModel
import app.session.transition.SessionTransitionViewModel
import app.streak.StreakDestinations
import app.streak.StreakViewModel
import app.workout.WorkoutViewModel
import com.talratix.guarda.bloom.navigation.SessionDestinations
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound no-argument function reference; [kind] selects the receiver type and the handler that runs.
 */
class SessionCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Fixes arity and flags at 0. For example, kind 5 yields ChatViewModel, "onSendClick" and
     * "onSendClick()V"; kinds 0, 1, 4, 6 and any other value all get the
     * OtherSessionCompleteViewModel retry entries.
     */
    constructor(receiver: Any?, kind: Int) : this(
        0,
        receiver,
        when (kind) {
            2 -> StreakViewModel::class.java
            3 -> WorkoutViewModel::class.java
            5 -> ChatViewModel::class.java
            else -> OtherSessionCompleteViewModel::class.java
        },
        when (kind) {
            2 -> "onStreakStatusClick"
            3 -> "onCloseClick"
            5 -> "onSendClick"
            else -> "onRepeatSessionButtonClick"
        },
        when (kind) {
            2 -> "onStreakStatusClick()V"
            3 -> "onCloseClick()V"
            5 -> "onSendClick()V"
            else -> "onRepeatSessionButtonClick()V"
        },
        0,
        kind,
    )

    override fun invoke(): Any? {
        when (kind) {
            // Retry: the event is tracked with the session type and key read before the reset is
            // launched, so it reports the configuration the user is retrying.
            0 -> {
                val viewModel = receiver as OtherSessionCompleteViewModel
                val configs = viewModel.sessionConfigs
                val analytics = viewModel.analytics
                analytics.track(
                    "MA_retry_session",
                    mapOf(
                        "session_type" to analytics.sessionTypeValue(configs.sessionType),
                        "session_key" to configs.sessionKey,
                    ),
                )
                // launch does not suspend this call, so navigateTo below runs without waiting for
                // resetSession to finish.
                viewModel.viewModelScope.launch { viewModel.resetSession() }
                viewModel.navigateTo(SessionDestinations.repeatSession)
            }
            1 -> (receiver as ActionsViewModel).onActionClick()
            2 -> (receiver as StreakViewModel).navigateTo(StreakDestinations.status)
            3 -> (receiver as WorkoutViewModel).closeHandler.close(false)
            4 -> (receiver as ControlsViewModel).onControlClick()
            5 -> {
                val viewModel = receiver as ChatViewModel
                val state = viewModel.state
                // Blank input, whether empty or only whitespace, sends nothing and leaves the
                // field as it is.
                if (!state.value.inputText.isBlank()) {
                    viewModel.setPendingMessage(state.value.inputText)
                    viewModel.setPendingMessage()
                    // copy clears only inputText and keeps the other state fields, and the send is
                    // launched after the field is already empty.
                    viewModel.state.value = viewModel.state.value.copy(inputText = "")
                    viewModel.viewModelScope.launch { viewModel.sendPendingMessage(false) }
                }
            }
            6 -> {
                val viewModel = receiver as ScheduleViewModel
                // With no slot selected, only the hint is shown and the error and loading flags
                // are cleared. With a slot, loading is set and the confirmation is hidden before
                // submitSelection is launched, so progress shows while it runs.
                if (viewModel.state.value.selectedSlot == null) {
                    // Nothing selected yet: only show the selection hint
                    viewModel.state.value =
                        viewModel.state.value.copy(
                            hasError = false,
                            isLoading = false,
                            showSelectionHint = true,
                        )
                } else {
                    viewModel.state.value =
                        viewModel.state.value.copy(
                            isLoading = true,
                            showConfirmation = false,
                        )
                    viewModel.viewModelScope.launch { viewModel.submitSelection() }
                }
            }
            else -> {
                // Fallback for any kind below 0 or above 6. It tracks the home tap with the entry
                // point derived from the session type, then navigates home.
                val viewModel = receiver as SessionTransitionViewModel
                val analytics = viewModel.analytics
                val type = viewModel.sessionType
                analytics.track(
                    "MA_session_transition_home_tapped",
                    mapOf(*arrayOf("entry_point" to analytics.entryPointValue(type))),
                )
                viewModel.navigateTo(SessionDestinations.home)
            }
        }
        return Unit
    }
}
