/*
 * Exposes the preferences to the button handlers, and its uiState getter builds a new default
 * UpdateUiState on each read.
 */
package app.update4

import app.preferences2.MemberPreferences
import app.navigation12.BaseStateViewModel

class UpdateViewModel(val appSharedPreferences: MemberPreferences) : BaseStateViewModel<UpdateUiState>()
{
    override val uiState get() = UpdateUiState()
}
