/*
 * Function object with no arguments whose caseIndex picks one of ten unrelated actions on target.
 * All cases but 8 cast target to the type they expect, so a caseIndex that does not match the
 * target's type throws ClassCastException.
 */
package login.clientselection

import academy.episodes.EpisodesListUiState
import androidx.compose.foundation.lazy.LazyListState
import app.encoding.ReadyEvent
import app.screens4.DraraRoViewModel
import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity
import com.talratix.guarda.bloom.practice.ui.model.PracticeStep
import com.talratix.guarda.domain.academy.AcademyContent
import com.talratix.guarda.domain.academy.MediaOrigin
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationRecalibrator2
import com.talratix.guarda.member.app.unified.lib.calibration.RelaxCalibrationUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlin.jvm.functions.Function0
import practice.ui.PracticeViewModel
import routines.ui.RoutinesViewModel

class ClientSelectionLambda(
    val target: Any?,
    val caseIndex: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (caseIndex) {
        // True only when both the client id and the client name are non-blank, the same test that
        // hasClientCredentials makes in ClientSelectionViewModel.
        0 -> run {
            (target as ClientSelectionViewModel).let { ViewModel ->
                ViewModel.clientIdState.value.isNullOrBlank().not() && ViewModel.clientNameState.value.isNullOrBlank().not()
            }
        }

        // Only the text after the first '#' is kept, so "a#b#c" yields "b#c".
        1 -> run {
            // Empty when the route has no '#'
            (target as ReadyEvent).route.substringAfter('#', "")
        }

        2 -> run {
            (target as RoutinesViewModel).onNotificationPermissionAsked("authorized")
        }

        3 -> run {
            (target as LazyListState).let { ls ->
                val liInfo = ls.layoutInfo
                // first is the lowest index among the visible items, or null when none are
                // visible; second is firstVisibleItemIndex and third is the total item count.
                Triple(
                    first = liInfo.visibleItemsInfo.minByOrNull { it.index }?.index,
                    second = ls.firstVisibleItemIndex,
                    third = liInfo.totalItemsCount,
                )
            }
        }

        4 -> run {
            (target as DraraRoViewModel).badgeToast.setVisible(false)
        }

        // Builds a new CalibrationRecalibrator2 from the updater's configs and repository.
        5 -> run {
            (target as RelaxCalibrationUpdater).let { rCU ->
                CalibrationRecalibrator2(
                    calibrationConfigs = rCU.calibrationConfigs,
                    calibrationRepository = rCU.calibrationRepository,
                )
            }
        }

        6 -> run {
            (target as AcademyFullscreenPlayerActivity).let { aFPA ->
                val viewModel = aFPA.viewModel
                val savedInstanceStateObserved = viewModel.state
                // DEEPLINK wins when the screen was opened from a deeplink; otherwise the origin
                // stored in the current EpisodesListUiState is used.
                val episodeScreenOrigin =
                    viewModel.isFromDeeplink.takeIf { it }?.let { MediaOrigin.DEEPLINK }
                        ?: (savedInstanceStateObserved.value as EpisodesListUiState).mediaOrigin
                val episode = (savedInstanceStateObserved.value as EpisodesListUiState).currentEpisode
                // Nothing is updated or tracked when there is no current episode.
                if (episode != null) {
                    viewModel.updateLikeEpisode(
                        wasLikeSuccess = true,
                        episode = episode,
                    )
                    // isLiked is sent as the opposite of the isLiked value on the episode captured
                    // before updateLikeEpisode ran. seriesId fills both series fields, and
                    // episode.id fills both content fields.
                    viewModel.episodeTracker.trackEpisodeLike(
                        isLiked = !episode.isLiked,
                        journeySeriesId = (savedInstanceStateObserved.value as EpisodesListUiState).seriesId,
                        journeyContentId = episode.id,
                        mediaId = episode.videoId,
                        contentId = episode.id,
                        seriesId = (savedInstanceStateObserved.value as EpisodesListUiState).seriesId,
                        contentType = AcademyContent.EPISODE.type,
                        mediaOrigin = episodeScreenOrigin,
                    )
                }
            }
        }

        // Returns the Job from the scope's context; job throws IllegalStateException if the
        // context holds none.
        7 -> run {
            (target as CoroutineScope).coroutineContext.job
        }

        // Only builds a message string: target is formatted into it uncast, so it may be of any
        // type, including null.
        8 -> run {
            "notifyAudioFinished of triggerID $target"
        }

        else -> run {
            (target as PracticeViewModel).showStep(
                stepId = PracticeStep.START_BY_RELAX_AND_INHALE,
                loadIntensitySuccess = true,
            )
        }
    }
}
