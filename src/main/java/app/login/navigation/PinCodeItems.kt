package app.login.navigation

import androidx.navigation.ActionOnlyNavDirections
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import app.navigation18.NavDirection
import app.authentication2.StartTortaToCodeAction

object PinCodeItems {
    /**
     * Tags the PIN definition as coming from the authentication start, the same as
     * ResetPasswordItems.tortaToCodeItem.
     */
    val defineFlowItem = NavDirection.NavigateToFragmentDirection(
        StartTortaToCodeAction(PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE)
    )
    val backItem = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131362396))
    val closeItem = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131362095))
}
