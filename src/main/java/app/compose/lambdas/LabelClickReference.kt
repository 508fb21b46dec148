/*
 * String callback whose action depends on which constructor built it. The receiver-only
 * constructor reports HomeViewModel.onDownloadLabelButtonClick, logs an event and opens the kit
 * label URL. The full constructor takes caller metadata and writes the string into a
 * ScheduleSlotViewModel state.
 */
package app.compose.lambdas

import analytics.logEvent
import app.home.viewmodel.HomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import enrollment.schedule.ScheduleSlotUiState
import enrollment.schedule.ScheduleSlotViewModel

/**
 * String callback reference: either HomeViewModel.onDownloadLabelButtonClick or a
 * ScheduleSlotViewModel state update.
 */
internal class LabelClickReference : FunctionReferenceImpl, Function1<String, Unit> {
    /**
     * Set to 0 by the receiver-only constructor and to 1 by the full one. invoke treats any
     * non-zero value as the schedule branch.
     */
    private val variant: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        variant = 1
    }

    constructor(receiver: Any?) : super(
        1,
        receiver,
        HomeViewModel::class.java,
        "onDownloadLabelButtonClick",
        "onDownloadLabelButtonClick(Ljava/lang/String;)V",
        0
    ) {
        variant = 0
    }

    override fun invoke(p0: String) {
        when (variant) {
            0 -> {
                val viewModel = receiver as HomeViewModel
                // The analytics event is logged before the URL is opened.
                logEvent(viewModel.analytics.tracker, "MA_open_kit_return", "Kit Return")
                viewModel.openKitLabelUrl(p0)
            }
            else -> {
                val viewModel = receiver as ScheduleSlotViewModel
                val uiState = viewModel.lazyUiState.value
                val currentState = viewModel.lazyUiState.value.value
                // The next state is a copy of the current one with p0 as its eighth argument,
                // written back into the same holder it was read from.
                uiState.value = ScheduleSlotUiState.copyWith(
                    currentState, false, false, false, false, false, null, null, p0, null, null,
                    null, null, false, null, null, false, 489983
                )
            }
        }
    }
}
