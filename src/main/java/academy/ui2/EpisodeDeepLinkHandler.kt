/*
 * Handles an episode request by marking navigation in saved state, clearing notifications and
 * asking the view model to open the episode, passing every argument on; unlike DeepLinkRouter, any
 * other type changes nothing at all.
 */
package academy.ui2

import com.talratix.guarda.domain.academy.AcademyContent
import com.talratix.guarda.domain.academy.MediaOrigin

class EpisodeDeepLinkHandler(val viewModel: AcademyViewModel) : (Int, Int, String?, String?, Boolean, Boolean, Int?, MediaOrigin?) -> Unit {
    override fun invoke(episodeId: Int, seriesId: Int, deeplinkType: String?, deeplinkArg: String?, isFromDeeplink: Boolean, isFromPush: Boolean, pendingAction: Int?, mediaOrigin: MediaOrigin?) {
        // navigate only for an Episode deeplink or when no deeplink type is given
        if (deeplinkType == AcademyContent.EPISODE.deepLinkArg || deeplinkType == null) {
            // This is written before openEpisode is called, so the flag is already stored when the
            // episode opens.
            viewModel.savedStateHandle["isNavigatingToAnotherScreen"] = true
            viewModel.appSharedPreferences.clearNotifications()
            viewModel.openEpisode(episodeId, seriesId, isFromDeeplink, isFromPush, pendingAction, deeplinkArg, mediaOrigin)
        }
    }
}
