/*
 * Defines the fixed set of dialogs the reset-password screen can show. Each one bundles string
 * resource ids for a title, a message, a main button and an optional second button.
 */
package resetpassword

import com.talratix.guarda.R
import androidx.annotation.StringRes

sealed class ResetPasswordDialogModel(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val buttonRes: Int,
    @StringRes val secondaryButtonRes: Int? = null
) {

    data object PasswordStrong : ResetPasswordDialogModel(
        titleRes = R.string.passwd_error_password_title,
        messageRes = R.string.passwd_error_password_caption,
        buttonRes = R.string.common_ok
    )

    /**
     * Only this dialog sets a second button, which gives the user a way to stay on the screen.
     */
    data object SureWantToLeave : ResetPasswordDialogModel(
        titleRes = R.string.common_are_you_sure,
        messageRes = R.string.login_are_you_sure_resetpass,
        buttonRes = R.string.common_yes_leave,
        secondaryButtonRes = R.string.common_no_stay
    )
}
