/*
 * Tracks which top navigation tab is selected: no tab at first, then the index from the latest
 * onTabSelected call.
 */
package com.talratix.guarda.topnavigationbar

import topbarevents.TopNavigationBarEvents
import navigationbar.BaseNavigationBarViewModel
import navigationbar.TopNavigationBarUiState
import app.preferences2.MemberPreferences as AppSharedPreferences

class TopNavigationBarViewModel(
	private val navigationEvents: TopNavigationBarEvents,
	appSharedPreferences: AppSharedPreferences
) : BaseNavigationBarViewModel(appSharedPreferences) {

	override fun initialState(): TopNavigationBarUiState {
		return TopNavigationBarUiState(
			selectedItem = null
		)
	}

	override fun onTabSelected(itemIndex: Int) {
		// The index is stored without a range check, so callers must pass a valid tab position.
		updateState { copy(selectedItem = itemIndex) }
	}
}
