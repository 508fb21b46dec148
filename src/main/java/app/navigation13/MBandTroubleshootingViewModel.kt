package app.navigation13

import app.navigation12.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MBandTroubleshootingViewModel @Inject constructor() : BaseStateViewModel<MBandTroubleshootingUiState>() {

    /**
     * Starts each screen with isLoading set to false.
     */
    override val uiState: MBandTroubleshootingUiState get() {
        return MBandTroubleshootingUiState()
    }
}
