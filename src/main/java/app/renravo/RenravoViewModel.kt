package app.renravo

import app.ext.fromJson
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import renravo.SubmitRenravoSuccess

class RenravoViewModel(
    appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<RenravoSuccessUiState>() {

    var firstValue: String = ""
    var secondValue: String = ""
    var thirdValue: String = ""

    init {
        // The stored success info is consumed once and then cleared
        val successInfoJson = appSharedPreferences.renravoSuccessInfo
        // The preference is cleared before parsing, so the stored value is gone even if parsing
        // fails.
        appSharedPreferences.renravoSuccessInfo = ""
        val successInfo = fromJson(SubmitRenravoSuccess::class.java, successInfoJson)
        updateState { RenravoSuccessUiState(successInfo) }
    }

    /**
     * This returns a fresh default state, not the one set in init.
     */
    override val uiState: RenravoSuccessUiState get() {
        return RenravoSuccessUiState()
    }

    /** Shown in the renravo flow: its top bar has no way back and no progress on the result. */
    fun setUp(parent: renravo.ui.RenravoViewModel) {
        parent.updateState { copy(isToShowBackArrow = false, currentProgress = 0f) }
    }

    /** The result's button: the flow ends. */
    fun onDoneClick() = navigateTo(app.navigation18.NavDirection.FinishActivityWithResultDirection())
}
