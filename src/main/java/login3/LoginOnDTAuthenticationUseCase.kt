/*
 * Sends a QR code and PIN to the login API through the provider's apiCall wrapper. A failed
 * response is turned into an error result, and mapToError picks the error class from the
 * response's numeric error code.
 */
package login3

import app.ext.toErrorResult
import app.result.ApiResultFallback
import app.result.Result2
import auth.api.LoginOnDTAuthenticationApi
import login.tablet.loginOnDtAuthenticationRequest
import retrofit2.Response
import login.tablet.LoginRegistryEntryA
import login.tablet.LoginRegistryEntryB
import login.tablet.LoginRegistryEntryC
import login.tablet.ServiceCodeProvider

class LoginOnDTAuthenticationUseCase internal constructor(
  private val loginEndpoints: ServiceCodeProvider
) {

  suspend fun login(qrCode: String, pin: String) =
    loginEndpoints.apiCall {
        (loginEndpoints.payload as LoginOnDTAuthenticationApi).loginOnDtAuthenticationRequest(qrCode, pin) as Response<Any>
    }
        .toErrorResult(
            classFor = ::mapToError
        )

  // Maps the error code returned by the API to the matching error type.
  private fun mapToError(errorCode: Int?): Class<out Result2.ErrorResult> {
    // A null code, or any code other than the three listed, falls back to ApiResultFallback.
    return when (errorCode) {
      1003 -> LoginRegistryEntryA::class.java
      1002 -> LoginRegistryEntryB::class.java
      1000 -> LoginRegistryEntryC::class.java
      else -> ApiResultFallback::class.java
    }
  }
}
