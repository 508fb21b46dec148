/*
 * Fetches the wearable onboarding flow for a kit type from the backend, maps it to the domain
 * model, stores it in the wearable preferences and then preloads its assets. Every failure ends in
 * ApiResultFallback, including a null body, an API error and any thrown exception. Only a fully
 * saved response returns Result2.Success(Unit).
 */
package app.onboarding.usecases

import app.logging.error
import api.ApiResult
import app.chipper2.EventLogger
import app.ext.errorClassFor
import app.ext.parseResponse
import app.ext.getLogger as resultLogger
import app.metrics3.SessionMetricsApiCall
import app.onboarding8.OnboardingResponse
import app.onboarding8.RaltaRenOnboardingRequest
import app.preferences2.WearablePreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as FallbackResults
import app.result.Result2
import com.talratix.guarda.domain.onboarding.OnboardingType
import com.talratix.guarda.domain.wearable.KitType
import onboarding.mapper.toOnboardingFlow
import retrofit2.Response

class LoadWearableOnboardingUseCase(
    private val api: SessionMetricsApiCall,
    private val wearablePreference: WearablePreferences,
    private val preloadAssetsUseCase: PreloadOnboardingAssetsUseCase
) {
    private val logger by lazy { EventLogger() }

    suspend operator fun invoke(type: KitType): Result2<Unit> {
        logger.debug("LoadWearableOnboardingUseCase invoked")

        return try {
            // The request for type.value is issued inside api.apiCall, which yields either
            // ApiResult.Success or ApiResult.ApiError for the next step.
            val apiResult = api.apiCall {
                RaltaRenOnboardingRequest(api)(type.value) as Response<Any>
            }

            // Converts the ApiResult into a Result2: a success wraps the value, and an error code
            // is resolved to an error class used to parse the error body.
            val result = when (apiResult) {
                is ApiResult.Success -> try {
                    Result2.Success(apiResult.value)
                } catch (e: Exception) {
                    resultLogger().error("failed to map result: $e", e)
                    FallbackResults
                }

                is ApiResult.ApiError -> parseResponse(errorClassFor(apiResult.errorCode), apiResult.errorData)
            }

            // A null body, an ErrorResult or any other Result2 falls back without touching stored
            // preferences.
            when (result) {
                is Result2.Success -> {
                    val response = result.data

                    if (response == null) {
                        logger.debug("Wearable onboarding response returned no content")
                        return ApiResultFallback
                    }

                    logger.debug("Wearable onboarding fetched successfully")
                    // If the body is not an OnboardingResponse, this cast throws and the outer
                    // catch returns the fallback.
                    val domain = (response as OnboardingResponse).toOnboardingFlow()

                    logger.debug("Wearable onboarding response mapped to domain successfully")

                    // Saving must happen before the preload below, because OnboardingAssetLookup
                    // reads the wearable onboarding back from this same preference to find the
                    // asset URLs.
                    wearablePreference.onboardingPreference.saveOnboarding(domain)

                    preloadAssetsUseCase(OnboardingType.WEARABLE)
                    Result2.Success(Unit)
                }

                is Result2.ErrorResult -> {
                    logger.warn("Error fetching wearable onboarding")
                    ApiResultFallback
                }

                else -> ApiResultFallback
            }
        } catch (t: Exception) {
            // Catches exceptions from the request, mapping, saving or preloading, so invoke
            // reports them through ApiResultFallback instead of throwing.
            logger.error("Error loading wearable onboarding", t)
            ApiResultFallback
        }
    }
}
