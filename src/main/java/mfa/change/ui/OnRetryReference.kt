/*
 * Back-arrow callback that navigates to the change-MFA route, passing the stored
 * keyboard-visibility flag and null.
 */
package mfa.change.ui

import ralmenex.createChangeMfaRoute


class OnRetryReference(
    private val receiver: ChangeMfaMethodViewModel
) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            navigateTo(
                createChangeMfaRoute(mfaSetup.wasKeyboardVisible, null)
            )
        }
    }
}
