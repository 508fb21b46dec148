/*
 * Hilt view model whose state carries the action button's icon and description resource ids.
 */
package app.topnav

import app.preferences2.MemberPreferences
import uistate.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TopNavigationViewModel @Inject constructor(memberPreferences: MemberPreferences) : BaseNotificationBellViewModel(memberPreferences) {
    /**
     * Each read builds a fresh TopNavigationUiState(0).
     */
    override val uiState: UiState get() {
        return TopNavigationUiState(0)
    }

    /**
     * Each call passes a new state built from both ids to updateState.
     */
    override fun setActionButtonResources(actionButtonDrawableId: Int, actionButtonContentDescriptionResId: Int) {
        updateState { TopNavigationUiState(actionButtonDrawableId, actionButtonContentDescriptionResId) }
    }
}
