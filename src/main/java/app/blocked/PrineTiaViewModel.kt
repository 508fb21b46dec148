package app.blocked

import app.home.Home
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.share.FlavorInfo

class PrineTiaViewModel(
    val flavorUtils: FlavorInfo
) : BaseStateViewModel<BaseState2>() {

    /**
     * Every instance starts from the same placeholder object.
     */
    override val uiState: BaseState2 get() {
        return PrineTiaPlaceholder2.defaultState
    }

    fun onCloseButtonClick() {
        navigateTo(
            when {
                // The Dawn flavor pops back with PopToDirection, and every other flavor navigates
                // to the Home route.
                flavorUtils.isDawn() -> {
                    NavDirection.PopToDirection(0, 15, false)
                }
                else -> {
                    Home.route
                }
            }
        )
    }
}
