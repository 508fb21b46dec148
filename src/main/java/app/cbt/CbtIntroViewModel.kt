package app.cbt

import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import app.storage.ResourceRepository

internal class CbtIntroViewModel(
    private val repository: ResourceRepository,
    private val appSharedPreferences: MemberPreferences
) : BaseStateViewModel<CbtIntroUiState, Any>() {

    /**
     * Starts from the all-default state: not loading, with an empty photo URL.
     */
    override fun createInitialState(): CbtIntroUiState = CbtIntroUiState()
}
