/*
 * Holds fixed navigation directions for the reset-password flow. Fragment directions wrap action
 * IDs, and activity directions are built from a deep-link scheme and host resource. All properties
 * are created once, when the object is first used, and every caller shares them, except
 * resetSuccessToast.
 */
package app.login.navigation

import android.content.Intent
import com.talratix.guarda.R
import androidx.navigation.ActionOnlyNavDirections
import app.navigation18.NavDirection
import login.ui2.ActionGlobalErrorDest
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import emailpassword2.InsertPinCodeAction
import app.authentication2.StartTortaToCodeAction

object ResetPasswordItems {
    /**
     * A fragment direction pushes onto the current back stack (its popToDestination is fixed at
     * -1), so any popping comes from the action itself.
     */
    val backItem = NavDirection.NavigateToFragmentDirection(
        ActionOnlyNavDirections(2131362574)
    )
    /**
     * The error destination gets no pop target (-1).
     */
    val emptyStateItem = NavDirection.NavigateToFragmentDirection(ActionGlobalErrorDest(-1))
    /**
     * Uses the same PIN-code origin as PinCodeItems.defineFlowItem, so both paths reach the PIN
     * definition tagged AUTHENTICATION_START_DEFINE_PIN_CODE.
     */
    val tortaToCodeItem = NavDirection.NavigateToFragmentDirection(
        StartTortaToCodeAction(PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE)
    )
    /**
     * Tagged AUTHENTICATION_INSERT_PIN_CODE, which sets it apart from the definition path above.
     */
    val insertPinCodeItem = NavDirection.NavigateToFragmentDirection(
        InsertPinCodeAction(PinCodeCameFromAction.AUTHENTICATION_INSERT_PIN_CODE)
    )

    val secondItem = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131361954))
    /**
     * thirdItem, fifthItem and seventhItem wrap the same action ID, as does
     * ResetSuccessItems.placeholderItem. They navigate alike but are distinct objects.
     */
    val thirdItem = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131361931))
    val fourthItem = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131361868))
    val fifthItem = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131361931))
    val sixthItem = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131361867))
    val seventhItem = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(2131361931))
    /**
     * The login's error screens: a broken password, a suspended account and a blocked account.
     */
    val PASSWORD_BROKEN = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(R.id.action_global_password_broken))
    val MEMBER_SUSPENDED = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(R.id.action_global_member_suspended))
    val MEMBER_BLOCKED = NavDirection.NavigateToFragmentDirection(ActionOnlyNavDirections(R.id.action_global_member_blocked))
    /**
     * Given no arguments or flags, unlike resetSuccessToast.
     */
    val resetSuccessDialog = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960174
    )

    /**
     * Builds a new direction on each call. For example, resetSuccessToast(true) carries
     * show_reset_success_toast=true. FLAG_ACTIVITY_CLEAR_TOP clears any activities above the
     * target if it is already in the task.
     */
    fun resetSuccessToast(isEmailReset: Boolean) = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = 2131960188,
        arguments = listOf("show_reset_success_toast" to isEmailReset),
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    )
}
