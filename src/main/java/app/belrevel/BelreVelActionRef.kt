/*
 * Bundles five screen actions into one no-argument callback. kind picks both the action and the
 * type receiver is cast to. Kinds 0 to 3 map to fixed view models, and any other kind, negatives
 * included, casts to WearableBrandViewModel. A receiver of the wrong type throws
 * ClassCastException.
 */
package app.belrevel

import androidx.lifecycle.viewModelScope
import app.home.viewmodel.HomeViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.mind.session2.FenriTixViewModel
import directions.BackDirection
import enrollment.wearable.WearableBrandViewModel
import enrollment.wearable.brandSelectedEvent
import kotlinx.coroutines.launch

class BelreVelActionRef(private val kind: Int, private val receiver: Any) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        when (kind) {
            0 -> (receiver as BelreVelViewModel).navigateTo(BackDirection)
            1 -> (receiver as HomeViewModel).showMindPrompt.set(true)
            2 -> {
                val m = (receiver as MonaLisaChatViewModel)
                m.clearTransientFlags()
                m.updateState { copy(hasError = false) }
                // hasError is cleared before startChat is launched in viewModelScope. The launch
                // returns at once, so startChat runs later, tied to the view model's lifetime.
                m.viewModelScope.launch { m.startChat() }
            }
            3 -> {
                val m = (receiver as FenriTixViewModel)
                // Pausing is ignored once the session has already finished
                if (!m.uiState.value.sessionProgress.isFinished) {
                    m.progressTimer.pause()
                    m.timer?.cancel()
                    m.updateState { copy(isPaused = true) }
                    val backgroundMusic = m.backgroundMusic
                    // Only the player is paused here. The isPaused flag on backgroundMusic is read
                    // but not set, unlike in TrackingActionRef's close path.
                    if (!backgroundMusic.isPaused) {
                        backgroundMusic.controller.player.pause()
                    }
                }
            }
            else -> {
                val m = (receiver as WearableBrandViewModel)
                m.handleEvent(brandSelectedEvent(m.brandSelection.brand))
            }
        }
    }
}
