/*
 * Holds zero-argument callbacks in one function object and runs the one picked by the case index
 * fixed at construction against the stored receiver. Most cases either navigate or write a
 * modified copy of the view model's UI state, and case 5 also starts a reload in a coroutine.
 * Every case returns Unit; a receiver of a different type than the case expects fails at the cast.
 */
package app.dashboard.callbacks

import androidx.lifecycle.viewModelScope
import directions.AppDirections
import app.enrollment5.EnrollmentViewModel
import exercise.GarteZaViewModel
import app.compose.screens2.GuardianViewModel
import guardianstate.GuardianStateReducer
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import app.chat.ui3.MonaLisaChatViewModel
import movehome.MoveHomeViewModel
import app.navigation18.NavDirection
import notifications5.NotificationsViewModel
import chat.phoenix.text.PhoenixTextChatViewModel
import app.enrollment.summary2.SummaryViewModel

class ZeroArgFunctionAdapter : FunctionReferenceImpl, Function0<Any?> {
    val caseIndex: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        caseIndex: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.caseIndex = caseIndex
    }

    // Owner, name and signature of the referenced function depend on the case.
    constructor(
        receiver: Any?,
        caseIndex: Int,
    ) : super(
        0,
        receiver,
        when (caseIndex) {
            1 -> GuardianViewModel::class.java
            2 -> EnrollmentViewModel::class.java
            5 -> NotificationsViewModel::class.java
            else -> MoveHomeViewModel::class.java
        },
        when (caseIndex) {
            1 -> "onHidePhaseDetailsBottomSheet"
            2 -> "onBackPressed"
            5 -> "onRetry"
            else -> "onUnplannedActivityCardClick"
        },
        when (caseIndex) {
            1 -> "onHidePhaseDetailsBottomSheet()V"
            2 -> "onBackPressed()V"
            5 -> "onRetry()V"
            else -> "onUnplannedActivityCardClick()V"
        },
        0,
    ) {
        this.caseIndex = caseIndex
    }

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val viewModel = receiver as MoveHomeViewModel
                viewModel.analytics.tracker.track("MA_activity_extra_tap", "activity")
                viewModel.navigate(AppDirections.unplannedActivity)
            }
            1 -> (receiver as GuardianViewModel).updateState(GuardianStateReducer(2))
            2 -> {
                val viewModel = receiver as EnrollmentViewModel
                // The exit dialog is hidden before the flow controller hears of the exit; with a
                // null flow controller only the dialog state changes.
                viewModel.mutableUiState.value.value =
                    viewModel.mutableUiState.value.value.copy(isExitDialogVisible = false)
                viewModel.flowController?.onExit(EnrollmentViewModel.BACK_PRESSED)
            }
            3 -> {
                val viewModel = receiver as MonaLisaChatViewModel
                // Reads from chatState but writes to mutableChatState; the copy turns input back
                // on and keeps every other chat field.
                viewModel.mutableChatState.value = viewModel.chatState.value.copy(isInputEnabled = true)
            }
            4 -> {
                val viewModel = receiver as PhoenixTextChatViewModel
                // Only the error field is reset; copy keeps the other fields.
                viewModel.mutableUiState.value.value =
                    viewModel.mutableUiState.value.value.copy(error = null)
            }
            5 -> {
                val viewModel = receiver as NotificationsViewModel
                // The two writes run in order and the second copies the already-updated value, so
                // the cleared error flag survives while loading is set and the current
                // notifications list is kept.
                viewModel.mutableUiState.value.value =
                    viewModel.mutableUiState.value.value.copy(isError = false)
                viewModel.mutableUiState.value.value =
                    viewModel.mutableUiState.value.value.copy(
                        isLoading = true,
                        notifications = viewModel.uiState.value.notifications,
                    )
                // The reload runs in the view-model scope, so invoke returns before the
                // notifications are loaded.
                viewModel.viewModelScope.launch { viewModel.loadNotifications() }
            }
            6 -> {
                val viewModel = receiver as GarteZaViewModel
                viewModel.navigate(viewModel.exitDirection)
            }
            else -> (receiver as SummaryViewModel).navigate(NavDirection.PopTo(0, 15, false))
        }
        return Unit
    }
}
