/*
 * Supplies the update-app screen with a fixed initial UI state and records one analytics event
 * each time an instance is constructed.
 */
package com.talratix.guarda.clinical.form.ui.updateapp

import uistate.UiState
import updateappdata.UpdateAppParams
import updateappstate.UpdateAppStates
import base.BaseViewModel

class UpdateAppViewModel(
    val params: UpdateAppParams
) : BaseViewModel<UiState>() {

    init {
        params.analytics.track("MA_update_app_screen_open", "Enrollment update app screen")
    }

    override fun initialState(): UiState {
        return UpdateAppStates.initial
    }
}
