package app.cbt

import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.storage.ResourceRepository

internal class CbtIntroViewModel(
    private val repository: ResourceRepository,
    private val appSharedPreferences: MemberPreferences
) : BaseStateViewModel<CbtIntroUiState>() {

    /**
     * Starts from the all-default state: not loading, with an empty photo URL.
     */
    override val uiState: CbtIntroUiState get() = CbtIntroUiState()
}
