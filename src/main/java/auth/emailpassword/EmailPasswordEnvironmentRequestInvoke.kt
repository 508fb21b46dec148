/*
 * Calls findAccount with the email wrapped in a body; payload must be an EmailPasswordApi, or the
 * cast throws.
 */
package auth.emailpassword

import app.auth.EmailPasswordApi

internal suspend fun EmailPasswordEnvironmentRequest.invoke(email: String) =
    (payload as EmailPasswordApi).findAccount(EmailPasswordEnvironmentRequestBody(email))
