/*
 * View model for the suspended-account screen. Its UI state is always the shared SingletonHolder
 * instance, and its primary action picks a navigation target from the app flavor.
 */
package app.accountsuspended

import uistate.UiState
import app.login.navigation.ResetPasswordItems
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.share.FlavorInfo

class FlavorProvider(
    val flavorUtils: FlavorInfo
): BaseStateViewModel<UiState>(){
    override val uiState: UiState get() {
        return  SingletonHolder.instance
    }

    fun onPrimaryButtonPressed() {
        navigateTo(
            direction = when {
                // The Dawn flavor pops back to an earlier destination; every other flavor moves
                // forward to ResetPasswordItems.fourthItem.
                flavorUtils.isDawn() -> NavDirection.PopToDirection()
                else -> ResetPasswordItems.fourthItem
            }
        )
    }

}
