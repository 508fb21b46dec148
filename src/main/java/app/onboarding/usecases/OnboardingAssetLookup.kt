/*
 * Reads the stored onboarding for a given type from the preference store that belongs to it.
 * PreloadOnboardingAssetsUseCase uses the result to find the URLs of the assets to preload.
 */
package app.onboarding.usecases

import app.preferences2.OnboardingPreferences
import app.preferences2.PrecisionOfCarePreferences
import app.preferences2.WearablePreferences
import com.talratix.guarda.domain.onboarding.Onboarding
import com.talratix.guarda.domain.onboarding.OnboardingType
import kotlinx.coroutines.flow.first

class OnboardingAssetLookup(
    private val appOnboardingPreferences: OnboardingPreferences,
    private val wearablePreference: WearablePreferences,
    private val precisionOfCarePreferences: PrecisionOfCarePreferences
) {
    /**
     * Each branch takes only the first value emitted by the store's flow, so the call returns the
     * value stored at that moment.
     */
    suspend fun fetchAssets(type: OnboardingType): Onboarding? {
        return when (type) {
            OnboardingType.MOVE_INTRO -> 
                appOnboardingPreferences.onboarding.flow().first()
            
            OnboardingType.WEARABLE -> 
                wearablePreference.onboardingPreference.flow().first()
            
            OnboardingType.PRECISION_OF_CARE -> 
                precisionOfCarePreferences.precisionOfCareOnboarding.flow().first()
            
            // NONE has no store and yields null. The when has no else branch, so any new
            // OnboardingType needs its own branch here.
            OnboardingType.NONE -> null
        }
    }
}
