/*
 * Holds the immutable screen state, which the view model replaces through copy; every field has a
 * default, so AudioSelectionUiState() is an empty screen that is not loading.
 */
package ui.audioselection

import app.activity3.AudioOption
import uistate.UiState
import app.ui.components4.ToastDataConfig

data class AudioSelectionUiState(
    val title: String = "",
    val isLoading: Boolean = false,
    val isToShowBottomSheet: Boolean = false,
    val audioOptions: List<AudioOption.WithAudio> = emptyList(),
    val selectedOption: AudioOption? = null,
    val duration: Int = 0,
    val toastDataConfig: ToastDataConfig? = null,
) : UiState()
