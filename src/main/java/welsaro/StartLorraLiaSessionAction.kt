/*
 * Picks where to go when a session starts and passes that destination to the view model's
 * navigate. The checks run in order and the first true one wins: the positioning-shown preference,
 * then a non-empty pod route override, then skipIntro; otherwise settingsRoute is used.
 */
package welsaro

import app.navigation17.LorraLiaGroundingMomentScreen
import app.navigation17.LorraLiaPositioningInstructionsScreen
import app.navigation17.LorraLiaTutorialScreen
import app.navigation18.TransitionFactory
import com.talratix.guarda.bloom.navigation.SessionDestinations

class StartLorraLiaSessionAction(
    private val outerViewModel: LorraLiaWelsaRoViewModel,
    private val skipIntro: Boolean,
) {
    suspend operator fun invoke() {
        val navigationDirection = when {
            outerViewModel.bloomPreferences.lorraLiaPositioningShown.get() ->
                TransitionFactory.create(LorraLiaPositioningInstructionsScreen(skipIntro = skipIntro))

            outerViewModel.remoteFeatureToggle.getPodRouteOverride().isNotEmpty() ->
                TransitionFactory.create(LorraLiaGroundingMomentScreen(skipIntro = skipIntro))

            // This is reached only when neither earlier check holds, and the tutorial screen gets
            // null here.
            skipIntro -> TransitionFactory.create(LorraLiaTutorialScreen(null))
            else -> SessionDestinations.settingsRoute
        }

        outerViewModel.navigate(navigationDirection)
    }
}
