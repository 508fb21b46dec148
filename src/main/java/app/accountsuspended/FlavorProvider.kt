package app.accountsuspended

import app.layout.RemappingEncoder
import app.login.navigation.ResetPasswordItems
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.share.FlavorInfo

class FlavorProvider(
    val flavorUtils: FlavorInfo
): BaseStateViewModel<RemappingEncoder>(){
    /**
     * The state never changes; every call returns the same shared instance.
     */
    override fun getUiState(): RemappingEncoder {
        return  SingletonHolder.instance
    }

    fun onPrimaryButtonPressed() {
        navigateTo3(
            navDirection = when {
                // The dawn flavor pops back; every other flavor goes to
                // ResetPasswordItems.fourthItem.
                flavorUtils.isDawn() -> NavDirection.PopToDirection()
                else -> ResetPasswordItems.fourthItem
            }
        )
    }

}
