/*
 * Holds the disclaimer screen's state, which is filled once at construction with the disclaimer
 * text and version read from the member preferences.
 */
package com.talratix.guarda.bririro.ui.disclaimer

import disclaimerstate.BririRoDisclaimerUiState
import swordgoevents.BririRoEvents
import base.BaseViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences

class BririRoDisclaimerViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val bririRoEvents: BririRoEvents
) : BaseViewModel<BririRoDisclaimerUiState>() {

    /**
     * The preferences are read only here, so a later change to the stored disclaimer does not
     * reach an instance that already exists.
     */
    init {
        updateState {
            copy(
                text = appSharedPreferences.disclaimerText,
                version = appSharedPreferences.disclaimerVersion
            )
        }
    }

    override fun initialState() = BririRoDisclaimerUiState()
}
