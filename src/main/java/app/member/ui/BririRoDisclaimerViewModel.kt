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
        // The cast relies on _state already holding a BririRoDisclaimerUiState. copy keeps the
        // default overview items and the unchecked box, and replaces only the therapist fields.
        _state.value = (_state.value as BririRoDisclaimerUiState).copy(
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
}
