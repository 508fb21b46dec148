package app.navigation13

import app.navigation.compose2.NavigationDefaults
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

    /**
     * Back to the step that opened the troubleshooting (the band search or the band's pairing), to try again there.
     */
    fun onTryAgain() {
        navigateTo(NavigationDefaults.DEFAULT_PARAMS)
    }
}
