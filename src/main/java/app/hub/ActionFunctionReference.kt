/*
 * Packs several zero-argument callbacks into one callable object. The kind field picks which view
 * model the receiver is cast to and which steps invoke runs, so one class serves many screens.
 * Callers choose a constructor: the full one passes every reflection attribute explicitly, while
 * the short one derives owner class, name and signature from kind through the companion lookups.
 * The kind must match the receiver's real type, because each branch casts receiver unchecked and a
 * mismatch throws ClassCastException when invoke runs, not at construction.
 */
package app.hub

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.domain.renravo.RenravoStatusAvailability
import kotlin.jvm.internal.FunctionReferenceImpl

class ActionFunctionReference : FunctionReferenceImpl, () -> Unit {
    val kind: Int

    constructor(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * The signature is the name plus "()V", which fits the zero-argument, Unit-returning shape of
     * every branch; for kind 2 this gives onRenravoButtonClick()V.
     */
    constructor(receiver: Any?, kind: Int) :
        super(0, receiver, ownerOf(kind), nameOf(kind), nameOf(kind) + "()V", 0) {
        this.kind = kind
    }

    override fun invoke() {
        // Any kind outside 0..8, including negative values, falls to the last branch and is
        // treated as a ScheduleSlotViewModel.
        when (kind) {
            // The event is queued before loadMeInfo is called.
            0 -> (receiver as HubViewModel).let { viewModel ->
                viewModel.postEvent(HubEventLambda(0))
                viewModel.loadMeInfo()
            }
            // The meeting load runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            1 -> (receiver as MoveHomeViewModel).let { viewModel ->
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null,
                    LoadCurrentMeetingSuspendLambda(viewModel, null), 3)
            }
            2 -> (receiver as DraraRoViewModel).let { viewModel ->
                viewModel.renravoTracker.trackClick("care_journey")
                // The therapist id is null when no appointment or therapist is selected, and it is
                // passed on as null instead of stopping navigation.
                val therapistId = viewModel.uiState.value.selectedAppointment?.therapist?.id
                val point = RenravoEntryPoint.CARE_JOURNEY_BADGE
                // The query carries the therapist id, the AVAILABLE status value and the
                // care-journey badge entry point id, and the result is combined with the feedback
                // sheet route.
                viewModel.navigateTo(SessionLinks.buildRoute(SessionLinks.buildQueryParams(therapistId, 38, null, null,
                    RenravoStatusAvailability.AVAILABLE.value, point.id, null),
                    RenravoDestinations.FeedbackSheet.route))
                // Queued after the navigation request: RenravoRef kind 4 on the same view
                // model runs 500 ms later.
                MonaLisa.postDelayed(viewModel, 500L, RenravoRef(viewModel, 4))
            }
            3 -> (receiver as EnrollmentViewModel).let { viewModel ->
                val value = viewModel.state
                // Only a SummaryViewModel state is reset; any other state goes straight to
                // navigation.
                if (value is SummaryViewModel) {
                    val holder = value.stateHolder
                    holder.value = SummaryUiState.copy(holder.value, false, false, false, null, false, 0L, 47)
                }
                viewModel.navigateTo(ScreenRoutes.empty)
            }
            4 -> (receiver as MonaLisaChatViewModel).let { viewModel ->
                viewModel.clearTransientFlags()
            }
            5 -> (receiver as PhoenixTextChatViewModel).let { viewModel ->
                if (viewModel.uiState.value.isInitializationError) {
                    viewModel.endSession()
                }
                val holder = viewModel.state
                holder.value = PhoenixTextChatUiState.copy(holder.value, null, false, false, false, null, null, 117)
            }
            6 -> (receiver as TrainerPickingViewModel).let { viewModel ->
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoadAvailableTrainersEffect(viewModel, null), 3)
            }
            7 -> (receiver as BookingViewModel).let { viewModel ->
                viewModel.loadRescheduleInformation(viewModel.uiState.value.isKeepPtChecked)
            }
            8 -> (receiver as ManageNotificationsViewModel).let { viewModel ->
                val holder = viewModel.state
                // The enabled flag is read from the repository at click time, so the state shows
                // the stored setting rather than the value shown last.
                holder.value = ManageNotificationsUiState.copy(holder.value,
                    viewModel.repository.isEnabled(), false, null, 6)
            }
            else -> (receiver as ScheduleSlotViewModel).let { viewModel ->
                if (!viewModel.uiState.value.isLoading) {
                    // Reached only when not loading, so a tap during a load neither flips the keep
                    // flag nor moves back a step; the copy inverts isKeepPtChecked before
                    // onPreviousStep runs.
                    val holder = viewModel.state
                    holder.value = ScheduleSlotUiState.copy(holder.value,
                        false, false, false, false, false, null, null, null, null,
                        null, null, null, false, null, null, !viewModel.uiState.value.isKeepPtChecked, 262143)
                    viewModel.onPreviousStep()
                }
            }
        }
    }

    // Owner class and function name of the referenced function for each kind.
    private companion object {
        /**
         * Only kinds 2, 3 and 5 have their own owner and name; every other kind, 0 and 1 included,
         * reports MoveHomeViewModel.onRefresh.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            2 -> DraraRoViewModel::class.java
            3 -> EnrollmentViewModel::class.java
            5 -> PhoenixTextChatViewModel::class.java
            else -> MoveHomeViewModel::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            2 -> "onRenravoButtonClick"
            3 -> "onSupportIconClick"
            5 -> "onHideToast"
            else -> "onRefresh"
        }
    }
}
