/*
 * Provides the update screen's view model; its state is the default UpdateUiState, and it changes
 * nothing itself.
 */
package com.talratix.guarda.update.ui

import base.BaseViewModel
import updatestate.UpdateUiState
import app.preferences2.MemberPreferences as AppSharedPreferences

internal class UpdateViewModel(private val appSharedPreferences: AppSharedPreferences) :
	BaseViewModel<UpdateUiState>() {

	override fun initialState(): UpdateUiState = UpdateUiState()
}
