package app.navigation13

import app.navigation12.BaseStateViewModel
import app.layout.RemappingEncoder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MBandTroubleshootingViewModel @Inject constructor() : BaseStateViewModel() {

    /**
     * Starts each screen with isLoading set to false.
     */
    override fun getUiState(): RemappingEncoder {
        return MBandTroubleshootingUiState()
    }
}
