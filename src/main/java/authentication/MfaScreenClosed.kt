package authentication

import app.authentication2.InsertOtpViewModel

/**
 * The change-method screen has closed while the keyboard was hidden: the code screen is told, so
 * it can bring the keyboard back.
 */
suspend fun InsertOtpViewModel.mfaScreenClosedCoroutine() {
    onChangeMfaMethodScreenClosed()
}
