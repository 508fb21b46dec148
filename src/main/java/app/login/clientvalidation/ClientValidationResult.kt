/*
 * Result the use case returns, with the response's fields and no Parcelable or Gson annotations.
 */
package app.login.clientvalidation

import com.talratix.guarda.login.logic.clientvalidation.SignupMethodType

internal data class ClientValidationResult(
    val signupMethod: SignupMethodType?,
    val coverage: Boolean,
)
