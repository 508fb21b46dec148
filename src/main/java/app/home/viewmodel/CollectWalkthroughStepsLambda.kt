package app.home.viewmodel

import com.talratix.guarda.dashboard.home.ui.walkthrough.WalkthroughMediaType
import com.talratix.guarda.storage.database.tables.walkthrough.WalkthroughStepEntity
import app.walkthrough2.ImageMedia
import app.walkthrough2.RiveMedia
import app.walkthrough2.WalkthroughStep
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Mirrors the stored walkthrough steps into the home UI state, and re-evaluates whenever the steps
 * or the enabled preference change.
 */
class CollectWalkthroughStepsLambda(private val viewModel: HomeViewModel) {
    suspend fun run() {
        combine(
            viewModel.streakTracker.walkthroughDao.observeSteps(),
            viewModel.walkthroughPreferences.store.observeWalkthroughEnabled(),
        ) { steps: List<WalkthroughStepEntity>, showWalkthrough: Boolean ->
            // Steps are only exposed while the walkthrough is enabled.
            if (showWalkthrough) {
                steps.map { entity ->
                    val mediaUrl = entity.mediaUrl
                    // Media is attached only when the step has a URL and a known media type.
                    val media = if (mediaUrl != null) {
                        // A mediaType that matches no known entry gives null, so that step shows
                        // no media instead of failing.
                        when (WalkthroughMediaType.entries.firstOrNull { it.type == entity.mediaType }) {
                            WalkthroughMediaType.ANIMATION -> RiveMedia(mediaUrl)
                            WalkthroughMediaType.IMAGE -> ImageMedia(mediaUrl)
                            null -> null
                        }
                    } else {
                        null
                    }
                    WalkthroughStep(entity.id, entity.title, entity.description, media)
                }
            } else {
                emptyList()
            }
        }.collectLatest { walkthroughSteps ->
            val stateHolder = viewModel.uiStateHolder
            // Only walkthroughSteps is replaced. The copy carries every other field of the current
            // state over unchanged.
            stateHolder.mutableUiState.value =
                stateHolder.mutableUiState.value.copy(walkthroughSteps = walkthroughSteps)
        }
    }
}
