/*
 * Use case called like a function: it wraps the email in MfaSetupRequestBody and returns the
 * result of setupMfa.
 */
package mfa.setup

import app.auth.AuthApi2
import app.signup.EligibilityServiceCodeSource

class MfaSetupRequestInvoke(
    private val repository: EligibilityServiceCodeSource,
    private val email: String
) {

    /**
     * Requires the payload to be an AuthApi2; otherwise the cast throws ClassCastException before
     * the body is built.
     */
    suspend operator fun invoke() =
        with(repository.payload as AuthApi2) {
            setupMfa(
                MfaSetupRequestBody(
                    email = email
                )
            )
        }
}
