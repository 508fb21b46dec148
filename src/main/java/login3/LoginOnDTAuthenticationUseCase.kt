package login3

import extensions.toErrorResult
import app.result.ApiResultFallback
import login.tablet.LoginOnDTAuthenticationRequestContinuation
import login.tablet.LoginRegistryEntryA
import login.tablet.LoginRegistryEntryB
import login.tablet.LoginRegistryEntryC
import login.tablet.ServiceCodeProvider

class LoginOnDTAuthenticationUseCase(
  private val loginEndpoints: ServiceCodeProvider
) {

  /**
   * Sends the QR code and PIN in one call and turns a failed response into an error result.
   */
  suspend fun login(qrCode: String, pin: String) =
    loginEndpoints.apiCall(
        call = LoginOnDTAuthenticationRequestContinuation(
            loginEndpoints,
            qrCode,
            pin,
            null
        )
    )
        .toErrorResult(
            mapToError = ::mapToError
        )

  // Maps the error code returned by the API to the matching error type.
  private fun mapToError(errorCode: Int?): Class<*> {
    // A null code and any code not listed here both map to ApiResultFallback.
    return when (errorCode) {
      1003 -> LoginRegistryEntryA::class.java
      1002 -> LoginRegistryEntryB::class.java
      1000 -> LoginRegistryEntryC::class.java
      else -> ApiResultFallback::class.java
    }
  }
}
