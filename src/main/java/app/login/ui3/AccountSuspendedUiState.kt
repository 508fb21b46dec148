/*
 * Default state for the suspended-account screen: a toast with the account-suspended message,
 * hidden until the email action finds no mail app to launch.
 */
package app.login.ui3

import com.talratix.guarda.R
import uistate.UiState
import app.ui.components4.ToastDataConfig

data class AccountSuspendedUiState(
    val toastDataConfig: ToastDataConfig = ToastDataConfig(
                                messageResId = R.string.v4_onboarding_login_account_suspended,
                                isVisible = false,
                            ),
) : UiState()
