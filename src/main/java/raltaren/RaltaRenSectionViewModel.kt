/*
 * Holds the state behind the kit-arrival card. On creation it loads the wearable path and the
 * device OS once, which clears isLoading and sets isMBandOs. Separately, each updateCardVisibility
 * call recomputes isCardVisible from the composable's inputs and a stored dismissal flag.
 */
package raltaren

import app.navigation12.BaseStateViewModel
import app.preferences2.MovePreferences
import app.wearable.setup.WearableSetupNavigation
import com.talratix.guarda.domain.wearable.OS
import kotlinx.coroutines.launch
import onboarding.logic.RoutineUpdateRepository
import androidx.lifecycle.viewModelScope
import app.kit2.RaltaRen
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = RaltaRenSectionViewModel.Factory::class)
class RaltaRenSectionViewModel @AssistedInject constructor(
    val kitArrivalsRepository: WearableSetupNavigation,
    val movePreference: MovePreferences,
    private val eventTracker: RoutineUpdateRepository,
) : BaseStateViewModel<RaltaRenSectionUiState>() {

    private var kitArrivals: List<Int> = emptyList()

    init {
        viewModelScope.launch {

            val (wearablePath, deviceOS) = kitArrivalsRepository.getMoveWearablePath()
            kitArrivals = wearablePath

            // copy keeps whatever isCardVisible an earlier updateCardVisibility call set, so the
            // two coroutines can finish in either order. An OS of OS.MBAND gives isMBandOs true;
            // any other OS gives false.
            state.value = state.value.copy(
                isLoading = false,
                isMBandOs = deviceOS == OS.MBAND
            )
        }
    }

    fun updateCardVisibility(isStandaloneCard: Boolean, raltaRen: RaltaRen?) {
        // Launched because shouldShowCard suspends while it reads the stored preference.
        viewModelScope.launch {
            val isCardVisible = shouldShowCard(isStandaloneCard, raltaRen)
            state.value = state.value.copy(isCardVisible = isCardVisible)
        }
    }

    // Only a standalone card with a kit arrival is shown, and only while the stored flag is unset.
    private suspend fun shouldShowCard(isStandaloneCard: Boolean, raltaRen: RaltaRen?): Boolean {
        if (raltaRen == null || !isStandaloneCard) {
            return false
        }
        return !movePreference.raltaRenDismissed.get()
    }

    /**
     * Returns a new default instance on every access: loading, card hidden, and not M band.
     */
    override val uiState: RaltaRenSectionUiState get() {
        return RaltaRenSectionUiState()
    }

    @AssistedFactory
    interface Factory {
        fun create(): RaltaRenSectionViewModel
    }
}
