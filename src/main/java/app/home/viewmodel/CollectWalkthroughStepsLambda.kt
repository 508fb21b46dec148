/*
 * Merges the stored walkthrough steps with the show-walkthrough preference and publishes the
 * result into the home view model's UI state. Whenever either flow emits, combine rebuilds the
 * list from the latest value of both flows. collectLatest then writes that list into the
 * walkthroughSteps field.
 */
package app.home.viewmodel

import com.talratix.guarda.dashboard.home.ui.walkthrough.WalkthroughMediaType
import com.talratix.guarda.storage.database.tables.walkthrough.WalkthroughStepEntity
import app.walkthrough2.Media.ImageMedia
import app.walkthrough2.Media.RiveMedia
import app.walkthrough2.WalkthroughStep
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class CollectWalkthroughStepsLambda(private val viewModel: HomeViewModel) {
    suspend fun run() {
        combine(
            viewModel.walkthroughStepDao.observeSteps(),
            viewModel.walkthroughPreferences.showWalkthroughPreference.asFlow(),
        ) { steps: List<WalkthroughStepEntity>, showWalkthrough: Boolean ->
            // Steps are only exposed while the walkthrough is enabled.
            if (showWalkthrough) {
                steps.map { entity ->
                    val mediaUrl = entity.assetUrl
                    // Media is attached only when the step has a URL and a known media type.
                    val media = if (mediaUrl != null) {
                        // Finds the media kind by comparing assetType with each entry's type. An
                        // unmatched type gives null media, so the step is still listed, only
                        // without media.
                        when (WalkthroughMediaType.entries.firstOrNull { it.type == entity.assetType }) {
                            WalkthroughMediaType.ANIMATION -> RiveMedia(mediaUrl)
                            WalkthroughMediaType.IMAGE -> ImageMedia(mediaUrl)
                            null -> null
                        }
                    } else {
                        null
                    }
                    WalkthroughStep(entity.step, entity.title, entity.description, media)
                }
            } else {
                emptyList()
            }
        }.collectLatest { walkthroughSteps ->
            val stateHolder = viewModel.homeViewState
            // Copying the current state keeps every other field as it is and replaces only the
            // step list.
            stateHolder.uiState.value =
                stateHolder.uiState.value.copy(walkthroughSteps = walkthroughSteps)
        }
    }
}
