package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.bottomsheet.DefaultBottomSheet
import com.talratix.guarda.R

/** The e-mail of the eligibility form has an account already: log in instead, or change it. */
@Composable
fun EmailTakenBottomSheet(isVisible: Boolean, onDismiss: () -> Unit, onCancel: () -> Unit, onLogin: () -> Unit) {
    DefaultBottomSheet(
        isVisible = isVisible,
        bottomSheetTitle = stringResource(R.string.signup_email_taken_title),
        bottomSheetDescription = stringResource(R.string.signup_email_taken_message),
        successButtonText = stringResource(R.string.signup_email_taken_login),
        cancelButtonText = stringResource(R.string.signup_email_taken_change),
        onDismiss = onDismiss,
        onSuccessButtonClick = onLogin,
        onCancelButtonClick = onCancel,
    )
}

/** Back on the eligibility form: leave the sign-up (what it stored is dropped) or stay. */
@Composable
fun LeaveConfirmationBottomSheet(isVisible: Boolean, onLeave: () -> Unit, onDismiss: () -> Unit) {
    DefaultBottomSheet(
        isVisible = isVisible,
        bottomSheetTitle = stringResource(R.string.signup_leave_title),
        bottomSheetDescription = stringResource(R.string.signup_leave_message),
        successButtonText = stringResource(R.string.signup_leave_button),
        cancelButtonText = stringResource(R.string.signup_stay_button),
        onDismiss = onDismiss,
        onSuccessButtonClick = onLeave,
        onCancelButtonClick = onDismiss,
    )
}
