/*
 * Fetches the precision-of-care onboarding flow, stores it and preloads its assets, reporting the
 * outcome as a Result2. invoke returns ApiResultFallback without a request once the stored
 * completion flag is true. It also returns the fallback when the response is an error, cannot be
 * mapped, has an empty body or throws. Only a non-null body that maps and saves returns
 * Result2.Success(Unit). This use case reads the completion flag but never sets it, even for an
 * empty body.
 */
package app.onboarding.usecases

import api.ApiResult
import app.ext.errorClassFor
import app.ext.getLogger
import app.ext.parseResponse
import app.logging.error
import app.onboarding8.OnboardingResponse
import app.onboarding8.precisionCareOnboardingCoroutine
import app.preferences2.PrecisionOfCarePreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ApiResultUnmapped
import app.result.Result2
import app.authentication.otp.ServiceCodeRequest
import retrofit2.Response
import com.talratix.guarda.domain.onboarding.OnboardingType
import onboarding.mapper.toOnboardingFlow

class FetchPrecisionOfCareOnboardingUseCase(
    private val apiClient: ServiceCodeRequest,
    private val onboardingRepository: PreloadOnboardingAssetsUseCase,
    private val precisionOfCarePreferences: PrecisionOfCarePreferences,
) {
  private val logger by lazy { getLogger() }
  suspend operator fun invoke(): Result2<Unit> {
    logger.debug("FetchPrecisionOfCareOnboardingUseCase invoked")

    if (precisionOfCarePreferences.isPrecisionOfCareOnboardingCompleted.get()) {
      return ApiResultFallback
    }

    try {
      val response = apiClient.apiCall { precisionCareOnboardingCoroutine(apiClient) as Response<Any> }

      // A success casts the body, which may be null, and an API error is parsed from its error
      // code and message.
      val onboarding =
          when (response) {
            is ApiResult.Success ->
                try {
                  Result2.Success(response.value as OnboardingResponse?)
                } catch (e: Exception) {
                  getLogger().error("failed to map result: $e", e)
                  ApiResultUnmapped
                }
            is ApiResult.ApiError -> parseResponse(errorClassFor(response.errorCode), response.errorMessage)
          }

      if (onboarding !is Result2.Success) {
        return ApiResultFallback
      }

      val data = onboarding.data
      // An empty body is not cached and returns the fallback, so a later call requests again.
      if (data == null) {
        logger.debug("Precision of care onboarding response returned no content")
        return ApiResultFallback
      }

      logger.debug("Precision of care onboarding fetched successfully")

      val appOnboarding = data.toOnboardingFlow()

      logger.debug("Precision of care onboarding response mapped to domain successfully")

      precisionOfCarePreferences.precisionOfCareOnboarding.saveOnboarding(appOnboarding)

      onboardingRepository(OnboardingType.PRECISION_OF_CARE)

      return Result2.Success(Unit)
    } catch (e: Exception) {
      logger.error("Error loading precision of care onboarding", e)
    }

    return ApiResultFallback
  }
}
