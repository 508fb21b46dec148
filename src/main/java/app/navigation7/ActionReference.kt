/*
 * Wraps one of several view-model state updates as a no-argument function that UI callbacks can
 * hold and invoke. The secondary constructor picks a kind and fills the reflection metadata (owner
 * class, name, signature) to match it. The primary constructor takes that metadata from the caller
 * and fixes the kind at 4. invoke switches on kind and casts the receiver to the view model that
 * kind expects. Most kinds then replace the current UI state with a modified copy, and kind 3 also
 * schedules a delayed follow-up.
 */
package app.navigation7

import app.actions.DelayedAction
import app.activity.ActivitySessionUiState
import app.activity.ActivitySessionViewModel
import app.feed.FeedUiState
import app.feed.FeedViewModel
import app.language.picker.LanguagePickerAction
import app.language.picker.LanguagePickerViewModel
import app.support.SupportUiState
import app.support.SupportViewModel
import app.ui.runtime.WritableState
import app.ui.components4.ToastDataConfig
import app.util.Delays
import app.web.WebPageUiState
import app.web.WebPageViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to a view model action; [kind] selects the action that runs. */
class ActionReference : FunctionReferenceImpl, Function0<Any?> {
    /**
     * Set once at construction; it alone decides which branch of invoke runs and which receiver
     * type the cast expects.
     */
    val kind: Int

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        // A reference built from explicit metadata always lands in the else branch of invoke,
        // which casts the receiver to SupportViewModel.
        kind = 4
    }

    /**
     * Kinds other than 1, 2 and 3, including 0, report LanguagePickerViewModel and onHideToast as
     * their owner and name.
     */
    constructor(receiver: Any?, kind: Int) : super(
        0,
        receiver,
        when (kind) {
            1 -> WebPageViewModel::class.java
            2 -> ActivitySessionViewModel::class.java
            3 -> FeedViewModel::class.java
            else -> LanguagePickerViewModel::class.java
        },
        when (kind) {
            1 -> "onPageFinished"
            2 -> "onStopActivity"
            3 -> "onRefresh"
            else -> "onHideToast"
        },
        when (kind) {
            1 -> "onPageFinished()V"
            2 -> "onStopActivity()V"
            3 -> "onRefresh()V"
            else -> "onHideToast()V"
        },
        0
    ) {
        this.kind = kind
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (receiver as LanguagePickerViewModel).onAction(LanguagePickerAction(0))
                return Unit
            }
            1 -> {
                // The holder is read twice: once for the writable state that receives the copy and
                // once for the current WebPageUiState the copy starts from.
                val stateHolder = (receiver as WebPageViewModel).mutableUiState
                val state = stateHolder.value as WritableState
                val current = (stateHolder.value as WritableState).value as WebPageUiState
                state.value = WebPageUiState.copy(current, false, false, true, null, false, false, null, null, 250)
                return Unit
            }
            2 -> {
                val viewModel = receiver as ActivitySessionViewModel
                val uiState = viewModel.uiState
                // When progress has reached target, for example progress 10 with target 10, the
                // session is finished; with progress 7 and target 10 the state is replaced by a
                // copy instead.
                if ((uiState.value as ActivitySessionUiState).progress >= (uiState.value as ActivitySessionUiState).target) {
                    viewModel.finishSession()
                } else {
                    val stateHolder = viewModel.mutableUiState
                    val state = stateHolder.value as WritableState
                    val current = (stateHolder.value as WritableState).value as ActivitySessionUiState
                    state.value = ActivitySessionUiState.copy(current, true, 0L, 0L, null, null, null, null, null, false, 1021)
                }
                return Unit
            }
            3 -> {
                val viewModel = receiver as FeedViewModel
                val stateHolder = viewModel.mutableUiState
                val state = stateHolder.value as WritableState
                val current = (stateHolder.value as WritableState).value as FeedUiState
                state.value = FeedUiState.copy(current, false, false, false, true, null, null, null, null, 0, 0, null,
                    false, false, null, null, null, false, null, null, false, 4194295)
                // After the feed state is replaced, a DelayedAction of kind 5 on the same view
                // model is launched with a 500 ms delay.
                Delays.launchDelayed(viewModel, 500L, DelayedAction(viewModel, 5))
                return Unit
            }
            else -> {
                val viewModel = receiver as SupportViewModel
                val stateHolder = viewModel.mutableUiState
                val state = stateHolder.value as WritableState
                val current = (stateHolder.value as WritableState).value as SupportUiState
                // The support state gets a fresh ToastDataConfig built here, so the toast data no
                // longer comes from the previous state.
                state.value = SupportUiState.copy(current, false, null, null,
                    ToastDataConfig(2131969695, null, null, true, true, 38), 15)
                return Unit
            }
        }
    }
}
