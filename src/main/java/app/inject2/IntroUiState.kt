/*
 * Holds the intro screen's state: the shown step (null until loaded), button loading, an optional
 * toast, and the other-option input.
 */
package app.inject2

import uistate.UiState
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep

data class IntroUiState(
    val currentStep: IntroStep? = null,
    val isButtonLoading: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null,
    val isOtherOptionSelected: Boolean = false,
    val isContinueEnabled: Boolean = false,
    val optionText: String = "",
) : UiState()
