package app.login.navigation

import android.content.Intent
import com.talratix.guarda.R
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding.ui.AppUtils
import app.navigation18.NavDirection
import login.ui2.ActionGlobalErrorDest
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import emailpassword2.InsertPinCodeAction
import app.authentication2.StartTortaToCodeAction

object ResetPasswordItems {
    /**
     * This is the only item in this object that sets clearBackStack.
     */
    val backItem = NavDirection.NavigateToDirection(
        ActionOnlyNavDirections(2131362574),
        clearBackStack = true
    )
    /**
     * The error destination always gets the argument 0.
     */
    val emptyStateItem = NavDirection.NavigateToDirection(ActionGlobalErrorDest(0))
    val tortaToCodeItem = NavDirection.NavigateToDirection(
        StartTortaToCodeAction(PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE)
    )
    val insertPinCodeItem = NavDirection.NavigateToDirection(
        InsertPinCodeAction(PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE)
    )

    init {
        // Built and not kept
        NavDirection.NavigateToDirection(AppUtils.createStringOptions(15, null, null, false))
    }

    val secondItem = NavDirection.NavigateToDirection(ActionOnlyNavDirections(2131361954))
    val thirdItem = NavDirection.NavigateToDirection(ActionOnlyNavDirections(2131361931))
    val fourthItem = NavDirection.NavigateToDirection(ActionOnlyNavDirections(2131361868))
    /**
     * thirdItem, fifthItem and seventhItem share one action id, so they lead to the same
     * destination.
     */
    val fifthItem = NavDirection.NavigateToDirection(ActionOnlyNavDirections(2131361931))
    val sixthItem = NavDirection.NavigateToDirection(ActionOnlyNavDirections(2131361867))
    val seventhItem = NavDirection.NavigateToDirection(ActionOnlyNavDirections(2131361931))
    val resetSuccessDialog = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960174
    )

    /**
     * Built on each call so the toast flag matches isEmailReset. FLAG_ACTIVITY_CLEAR_TOP finishes
     * activities above an existing instance of the target.
     */
    fun resetSuccessToast(isEmailReset: Boolean) = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960188,
        arguments = listOf("show_reset_success_toast" to isEmailReset),
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    )
}
