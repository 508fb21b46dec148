/*
 * Backs the disclaimer screen. It reads two flags from the navigation arguments and, once at
 * creation, copies the stored pause and disclaimer-expanded preferences into the screen state.
 */
package com.talratix.guarda.no.pod.ui.disclaimer

import androidx.lifecycle.SavedStateHandle
import i70.RemoteFeatureToggle
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences

internal class LorraLiaDisclaimerViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: AppSharedPreferences,
) : BaseViewModel<RemoteFeatureToggle>() {

    /**
     * If the argument is missing or null, the flag is false.
     */
    val isFirstSession = savedStateHandle.get<Boolean>("isFirstSession") ?: false
    val hasReasons = savedStateHandle.get<Boolean>("hasReasons") ?: false

    init {
        // The preferences are read only here, so later changes to them do not reach the state.
        setState(
            state.value.copy(
                isSessionDisabled = appSharedPreferences.pause,
                isHeaderExpanded = appSharedPreferences.disclaimerExpanded,
            )
        )
    }

    override fun initialState(): RemoteFeatureToggle = RemoteFeatureToggle()
}
