/*
 * Drives the referral program details screen. On creation it reads the referral type and code from
 * the navigation route and starts loading in viewModelScope. An invite click resolves the stored
 * type string to a ReferralType and hands it, with the code, to ReferralProgramManager. The
 * manager's callbacks toggle the submitting flag, record a created referral in analytics, show an
 * error toast or navigate. State changes go through updateState from BaseStateViewModel.
 */
package referral.program.details

import com.talratix.guarda.R
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.referral.navigation.ReferralProgramDetailsRoute
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import kotlinx.coroutines.launch
import referral3.EvsaBexRepository
import referral.analytics.ReferralAnalytics
import referral.program2.ReferralProgramManager

class ReferralProgramDetailsViewModel(
    val appSharedPreferences: MemberPreferences,
    val eventTracker: EvsaBexRepository,
    val referralProgramEvents: ReferralAnalytics,
    private val referralProgramManager: ReferralProgramManager,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<ReferralProgramDetailsUiState>() {
    /**
     * Raw type string from the route. It is matched against ReferralType values only when the
     * invite button is clicked.
     */
    private val referralTypeValue: String
    val referralCode: String

    init {
        // Both values come from a single decode of the navigation route.
        val route = savedStateHandle.toRoute<ReferralProgramDetailsRoute>()
        referralTypeValue = route.type
        referralCode = route.condition
        viewModelScope.launch { initializeInformationData() }
    }

    /**
     * The getter builds a new ReferralProgramDetailsUiState with default arguments on every read.
     */
    override val uiState get() = ReferralProgramDetailsUiState()

    /** Loads the action the details are of, which the screen that opened them kept in the database. */
    private suspend fun initializeInformationData() = EvsaBexFetcher(this)()

    fun onInviteButtonClick() {
        viewModelScope.launch {
            // Null when no ReferralType has this value, and that null is passed to the manager as
            // is.
            val referralType = ReferralType.entries.find { it.value == referralTypeValue }

            referralProgramManager.getReferralInformation(
                referralType,
                referralCode,
                onLoadingStarted = ::updateReferralSubmitting,
                onConfirm = { referralProgramEvents.trackReferralCreated(referralTypeValue) },
                onDismiss = ::onGetReferralProgramError,
                onNavigate = { navigateTo(it) },
            )
        }
    }

    private fun updateReferralSubmitting(isSubmitting: Boolean) {
        updateState { copy(isSubmitting = isSubmitting) }
    }

    /**
     * Clears the submitting flag while showing the error toast, so a failed request does not leave
     * the screen stuck in its submitting state.
     */
    private fun onGetReferralProgramError(@StringRes message: Int = R.string.referral_program_error) {
        updateState {
            copy(
                isSubmitting = false,
                toastDataConfig = ToastDataConfig(messageResId = message, isVisible = true, isError = true),
            )
        }
    }
}
