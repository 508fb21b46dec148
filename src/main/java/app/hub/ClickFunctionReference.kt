/*
 * Bundles click handlers from several screens into one zero-argument callable, whose kind selects
 * the receiver type and the action invoke runs. The short constructor fills in owner, name and
 * signature from the companion lookups, while the full one takes them as given. Most branches
 * forward to a single view model call. Kinds 0 and 5 and the fallback branch combine analytics,
 * events, state updates and coroutine launches in a fixed order.
 */
package app.hub

import com.talratix.guarda.R
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl

class ClickFunctionReference : FunctionReferenceImpl, () -> Unit {
    val kind: Int

    constructor(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    constructor(receiver: Any?, kind: Int) :
        super(0, receiver, ownerOf(kind), nameOf(kind), nameOf(kind) + "()V", 0) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as HubViewModel).let { viewModel ->
                val uiState = viewModel.uiState
                val analytics = viewModel.analytics
                // While the hub is loading, the tap is logged as an ongoing interaction and the
                // care notifications info dialog opens instead of checking on-call availability.
                if (!uiState.value.isLoading) {
                    // If on-call is available, the tap is logged and the conversation opens.
                    // Otherwise a toast is shown, the tap is logged as unavailable, and interest
                    // in the ON_CALL program is recorded in the background.
                    if (uiState.value.onCallAvailable) {
                        HubAnalytics.trackOnCall(analytics, "available", 10)
                        viewModel.openOnCallConversation()
                    }
                    else {
                        viewModel.postEvent(HubEvent.ShowToast(R.string.on_call_check_back, false))
                        HubAnalytics.trackOnCall(analytics, "unavailable", 14)
                        CoroutineLauncher.launch(viewModel.viewModelScope, null, null,
                            SetProgramInterestSuspendLambda(viewModel, "ON_CALL", null), 3)
                    }
                }
                else {
                    HubAnalytics.trackOnCall(analytics, "ongoing_interaction", 14)
                    viewModel.navigateTo(HomeDialog.CareNotificationsInfo)
                }
            }
            1 -> (receiver as MoveHomeViewModel).let { viewModel ->
                AnalyticsTracker.logEventWithDefaults(viewModel.analytics.firebaseAnalytics, "MA_tasklist_summary_tap",
                    null, null, null, null, 30)
                viewModel.navigateTo(MoveHomeDialogs.weekOverviewSheet)
            }
            2 -> (receiver as DraraRoViewModel).let { viewModel ->
                viewModel.badgeToast.setValue(false)
            }
            3 -> (receiver as EnrollmentViewModel).let { viewModel ->
                viewModel.postEvent(EnrollmentExitLambda(1))
            }
            4 -> (receiver as MonaLisaChatViewModel).let { viewModel ->
                viewModel.refreshBluetoothStatus()
            }
            5 -> (receiver as PhoenixTextChatViewModel).let { viewModel ->
                if (!viewModel.isTimerStarted) {
                    viewModel.stopTimer()
                    CoroutineLauncher.launch(viewModel.fireAndForgetScope, null, null,
                        MarkSessionAsDoneCoroutine(viewModel, false, null), 3)
                }
                viewModel.endSession()
            }
            else -> (receiver as NotificationsViewModel).let { viewModel ->
                val holder = viewModel.state
                // Two copies are applied in turn: the first sets one flag and clears the others,
                // then the pager is set to null, and a second copy sets a different flag before
                // the load coroutine starts. As a result, the load starts with no previous pager.
                holder.value = NotificationsUiState.copy(holder.value,
                    false, false, true, false, null, null, false, 0, 123)
                viewModel.pager.value = null
                holder.value = NotificationsUiState.copy(holder.value, true, false, false, false, null,
                    null, false, 0, 222)
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null,
                    NotificationsViewModelLoad(viewModel, null), 3)
            }
        }
    }

    // Owner class and function name of the referenced function for each kind.
    private companion object {
        /**
         * Kinds other than 2 and 3 report MoveHomeViewModel.onSummaryClick, whatever their
         * receiver type.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            2 -> DraraRoViewModel::class.java
            3 -> EnrollmentViewModel::class.java
            else -> MoveHomeViewModel::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            2 -> "onCloseClick"
            3 -> "onExitEnrollmentIconClick"
            else -> "onSummaryClick"
        }
    }
}
