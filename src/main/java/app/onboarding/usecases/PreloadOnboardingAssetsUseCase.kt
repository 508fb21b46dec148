/*
 * Preloads the Rive animations and images of one onboarding type, using the onboarding that
 * OnboardingAssetLookup reads from preferences.
 */
package app.onboarding.usecases

import app.chipper2.EventLogger
import app.images.ImagePreloader
import app.ui.compose6.RiveAnimationPreloader
import com.talratix.guarda.domain.onboarding.OnboardingType

class PreloadOnboardingAssetsUseCase(
    private val imagePreloader: ImagePreloader,
    private val riveAnimationPreloader: RiveAnimationPreloader,
    private val onboardingAssetLookup: OnboardingAssetLookup
) {
    private val logger by lazy { EventLogger() }

    suspend operator fun invoke(type: OnboardingType) {
        logger.debug("Preloading onboarding assets for type=$type")

        // A null lookup, which NONE always gives, ends the call with nothing preloaded.
        val onboarding = onboardingAssetLookup.fetchAssets(type) ?: return

        logger.debug("Onboarding data for type=$type found, continuing to preload assets")
        // The before-workout pages come first, and that order carries into both URL lists.
        val pages = onboarding.beforeWorkout + onboarding.afterWorkout

        // Each page adds two URLs, top then bottom, so three pages give six entries. Duplicates
        // are kept.
        val riveAnimationNames =
            pages.flatMap { listOf(it.riveAnimationTop.url, it.riveAnimationBottom.url) }

        // Each page adds the values of both animations' imageUrlsMap, and a null map adds nothing.
        // For example, a top map with two URLs and no bottom map adds two.
        val imageUrls = pages.flatMap { page ->
            (page.riveAnimationTop.imageUrlsMap?.values.orEmpty() +
                    page.riveAnimationBottom.imageUrlsMap?.values.orEmpty())
        }

        logger.debug(
            "Preloading ${riveAnimationNames.size} Rive animations and ${imageUrls.size} images"
        )

        riveAnimationPreloader.preload(riveAnimationNames)

        imagePreloader.preloadImages(imageUrls)
    }
}
