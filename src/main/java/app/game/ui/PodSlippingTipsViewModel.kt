/*
 * Drives the tips screen. It reads the engagement info from the navigation route and fills the UI
 * state with the fixed tips list when created. On Continue it tests conditions in order and
 * navigates to the first one that holds.
 */
package app.game.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import bloom.navigation.model.EngagementWithAdditionalInfo
import app.navigation12.BaseStateViewModel
import app.navigation17.PodSlippingTipsRoute
import app.storage.bloom.BloomPreferences
import pod.slippingtip.PodSlippingTipsUiState
import wearable.usecases.WearableRepository
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.bloom.sound.game.GameSoundManager
import kotlinx.coroutines.launch

internal class PodSlippingTipsViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val bloomPreferences: BloomPreferences,
    private val gameAudioPlayer: GameSoundManager,
    private val dataRepository: WearableRepository,
) : BaseStateViewModel<PodSlippingTipsUiState>() {
    /**
     * Decoded from the route arguments with the engagement type map, it is used only when choosing
     * the Continue destination.
     */
    private val bloomState = savedStateHandle.toRoute<PodSlippingTipsRoute>(
        typeMap = EngagementWithAdditionalInfo.typeMap
    ).engagementWithAdditionalInfo

    /**
     * A new default state is built on every read.
     */
    override val uiState get() = PodSlippingTipsUiState()

    init {
        // Replaces the state with the four fixed tips, since the mapper ignores its input.
        updateState(::UiStateMapper)
    }

    fun onContinueButtonClick() {
        viewModelScope.launch {
            // The order decides ties: if showEngagement and the saved flag are both true, only the
            // engagement destination is used.
            when {
                bloomState.showEngagement -> {
                    navigateTo(SessionDestinations.engagementDestination(showTitle = true, engagementWithAdditionalInfo = bloomState))
                }
                bloomPreferences.prineTiaScreenShown.get() -> {
                    navigateTo(SessionDestinations.timerRoute)
                }
                // Checked only when neither earlier branch applies.
                dataRepository.checkEnabled() -> {
                    navigateTo(SessionDestinations.closeSheet)
                }
                else -> {
                    navigateTo(SessionDestinations.pauseSheet)
                }
            }
        }
    }
}
