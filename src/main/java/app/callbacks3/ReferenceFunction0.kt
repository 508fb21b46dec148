/*
 * Several zero-argument UI callbacks are packed into one reference class, and the kind field
 * chooses which receiver type and handler invoke runs. Kinds 0 to 5 each have their own branch,
 * and every other value falls to the refresh branch. The companion helpers supply owner, name and
 * signature to the superclass, so the convenience constructor needs only a receiver and a kind.
 */
package app.callbacks3

import androidx.lifecycle.viewModelScope
import enrollment.specialcondition3.SpecialConditionViewModel
import app.home.viewmodel.HomeViewModel
import app.mind.session2.FenriTixViewModel
import app.mood.session.MoodSessionViewModel
import app.refresh.RefreshViewModel
import app.signup.eligibility.SignupViewModel
import app.signup.ui.SupportSheets
import app.weeklyreport.WeeklyReportDestination
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class ReferenceFunction0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
),
    Function0<Unit> {
    /**
     * The helpers give their own entries only for kinds 2, 3 and 4; every other kind gets the
     * signup support-button metadata.
     */
    constructor(receiver: Any?, kind: Int) : this(
        0,
        receiver,
        ownerOf(kind),
        nameOf(kind),
        signatureOf(kind),
        0,
        kind,
    )

    override fun invoke() {
        when (kind) {
            0 ->
                (receiver as GoSession).onDismissClick()

            1 ->
                (receiver as SignupViewModel).navigateTo(
                    SupportSheets.signupSheet,
                )

            2 ->
                (receiver as MoodSessionViewModel).retry()

            3 -> {
                val receiver = receiver as HomeViewModel
                // The event is tracked first, so each call records one analytics event before the
                // navigation request.
                receiver.homeAnalytics.tracker.trackEvent("MA_weekly_report_open_home", "Weekly Report")
                receiver.navigateTo(WeeklyReportDestination)
            }

            4 ->
                (receiver as FenriTixViewModel).hideBottomSheet()

            5 -> {
                val receiver = receiver as SpecialConditionViewModel
                val uiState = receiver.uiState
                val mutableUiState = receiver.mutableUiState
                // With no condition picked, only the selection error flag is raised and nothing is
                // submitted. Otherwise loading is set and any earlier error is cleared before
                // submitCondition starts in viewModelScope.
                if (uiState.value.selectedCondition == null) {
                    mutableUiState.value = mutableUiState.value.copy(showSelectionError = true)
                } else {
                    mutableUiState.value = mutableUiState.value.copy(isLoading = true, hasError = false)
                    receiver.viewModelScope.launch { receiver.submitCondition() }
                }
            }

            else -> {
                val receiver = receiver as RefreshViewModel
                // Loading is set synchronously, before the coroutine runs refresh; the launched
                // job belongs to viewModelScope, so it is cancelled when the view model is
                // cleared.
                receiver.mutableUiState.value = receiver.mutableUiState.value.copy(isLoading = true)
                receiver.viewModelScope.launch { receiver.refresh() }
            }
        }
    }

    private companion object {
        /**
         * Maps kind to the owner class the reference reports; kinds outside 2 to 4 all map to
         * SignupViewModel.
         */
        fun ownerOf(kind: Int): Class<*> =
            when (kind) {
                2 -> MoodSessionViewModel::class.java
                3 -> HomeViewModel::class.java
                4 -> FenriTixViewModel::class.java
                else -> SignupViewModel::class.java
            }

        fun nameOf(kind: Int): String =
            when (kind) {
                2 -> "retry"
                3 -> "onSyteNixCardClick"
                4 -> "hideBottomSheet"
                else -> "onSupportButtonClick"
            }

        fun signatureOf(kind: Int): String =
            when (kind) {
                2 -> "retry()V"
                3 -> "onSyteNixCardClick()V"
                4 -> "hideBottomSheet()V"
                else -> "onSupportButtonClick()V"
            }
    }
}
