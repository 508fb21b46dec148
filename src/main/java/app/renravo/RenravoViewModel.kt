package app.renravo

import app.actions2.RenravoUseCase
import app.ext.fromJson
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import renravo.SubmitRenravoSuccess

class RenravoViewModel(
    appSharedPreferences: MemberPreferences,
    private val useCase: RenravoUseCase
) : BaseStateViewModel<RenravoSuccessUiState>() {

    var firstValue: String = ""
    var secondValue: String = ""
    var thirdValue: String = ""

    private val uiStateHolder = lazy {
        asStateFlowHolder()
    }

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

}
