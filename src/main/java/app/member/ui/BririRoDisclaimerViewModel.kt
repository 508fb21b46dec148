package app.member.ui

import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.bririro.analytics.BririRoEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BririRoDisclaimerViewModel @Inject constructor(
    val appSharedPreferences: AppSharedPreferences,
    val bririRoEvents: BririRoEvents
) : BaseStateViewModel<BririRoDisclaimerUiState>() {

    init {
        // copy keeps the default overview items and the unchecked box, and replaces only the therapist fields.
        state.value = state.value.copy(
            physicalTherapistName = appSharedPreferences.therapistFirstName,
            physicalTherapistPictureUrl = appSharedPreferences.therapistProfilePicture
        )
    }

    /**
     * Defaults only; the therapist fields stay empty until init fills them.
     */
    override val uiState: BririRoDisclaimerUiState get() {
        return BririRoDisclaimerUiState()
    }

    /** The footer's check box ("don't show again"), as its check-box callback hands it. */
    fun onDisclaimerCheckBoxClick(checked: Boolean) = updateState { copy(isDisclaimerCheckBoxChecked = checked) }
}
