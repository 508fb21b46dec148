/*
 * Fetches the Move onboarding flow from the remote service and stores it locally until onboarding
 * is marked complete. invoke proceeds only for a Move-unit member with the remote onboarding
 * toggle on and the completion flag unset. fetchMoveOnboarding sends the onboarding request with
 * the toggle's A/B test value, maps a non-null body to the domain flow, saves it and then preloads
 * the Move intro assets. Exceptions raised during the fetch are logged and not rethrown.
 */
package app.onboarding.usecases

import api.ApiResult
import app.authentication.otp.ServiceCodeRequest
import app.ext.errorClassFor
import app.ext.getLogger
import app.ext.parseResponse
import app.logging.error
import app.featureflags.MoveRemoteFeatureToggle
import app.onboarding8.MoveOnboardingRequest
import app.onboarding8.OnboardingResponse
import retrofit2.Response
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.OnboardingPreferences
import app.result.ApiResultFallback as ApiResultUnmapped
import app.result.Result2
import com.talratix.guarda.domain.onboarding.OnboardingType
import onboarding.mapper.toOnboardingFlow
import storage.sharedpreferences.ext.isMoveUnit

class FetchAppOnboardingUseCase(
  private val apiClient: ServiceCodeRequest,
  private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
  private val appSharedPreferences: AppSharedPreferences,
  private val appOnboardingPreferences: OnboardingPreferences,
  private val onboardingRepository: PreloadOnboardingAssetsUseCase,
) {

  private val logger by lazy { getLogger() }

  suspend operator fun invoke() {
    logger.debug("FetchAppOnboardingUseCase invoked")

    // Both conditions must hold; if either is false nothing is fetched and the completion flag is
    // left untouched.
    if (!appSharedPreferences.isMoveUnit() || !moveRemoteFeatureToggle.isOnboardingEnabled) {
      return
    }

    if (appOnboardingPreferences.isOnboardingCompleted.get()) {
      return
    }

    logger.debug("Move app onboarding not completed, fetching from remote")
    fetchMoveOnboarding()
  }

  private suspend fun fetchMoveOnboarding() {
    logger.debug("Fetching move app onboarding")

    try {
      val response = apiClient.apiCall {
        MoveOnboardingRequest(apiClient)(moveRemoteFeatureToggle.onboardingAbTest) as Response<Any>
      }

      // Turns the API result into a Result2: a success casts the body, which may be null, and an
      // API error is parsed from its error code and message.
      val data = when (response) {
        is ApiResult.Success ->
          try {
            Result2.Success(response.value as OnboardingResponse?)
          } catch (e: Exception) {
            getLogger().error("failed to map result: $e", e)
            ApiResultUnmapped
          }
        is ApiResult.ApiError -> parseResponse(errorClassFor(response.errorCode), response.errorMessage)
      }
      // Any non-success, including the mapping fallback, returns here without setting the
      // completion flag, so a later call fetches again.
      if (data !is Result2.Success) {
        return
      }

      val onboarding = data.data
      if (onboarding == null) {
        logger.debug("Move app onboarding response returned no content, mark onboarding as complete")
        appOnboardingPreferences.isOnboardingCompleted.set(true)
        return
      }

      logger.debug("App onboarding fetched successfully")

      val appOnboarding = onboarding.toOnboardingFlow()

      logger.debug("App onboarding response mapped to domain successfully")

      appOnboardingPreferences.onboarding.saveOnboarding(appOnboarding)

      onboardingRepository(OnboardingType.MOVE_INTRO)
    } catch (e: Exception) {
      logger.error("Error fetching app onboarding", e)
    }
  }
}
