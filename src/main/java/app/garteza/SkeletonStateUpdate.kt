/*
 * Builds a transform for GarteZaUiState from freshly computed animation pairs, deriving one
 * position per pair and then replacing positions, parameters, UI states and rive paths in a single
 * copy. When repDone is nonzero, pairs for which GarteZaViewModel.matchesSide returns false keep
 * the position held at the same index in the previous state. When repDone is 0, the UI states are
 * rebuilt as one default AnimationUiState per pair. Otherwise the previous UI states are kept.
 */
package app.garteza

import app.cv.replay.CVSessionController
import com.talratix.guarda.cv.session.logic.model.AnimationData
import geometry.Rect2
import results.Pair2

class SkeletonStateUpdate(
    private val pairs: ArrayList<Pair2<AnimationData, Rect2>>,
    private val sideFlow: CVSessionController,
    private val animationParameters: List<AnimationData>,
    private val riveFilePaths: Map<String, String>,
    viewModel: GarteZaViewModel,
    private val exerciseKey: String,
    private val sessionKey: String
) : (GarteZaUiState) -> GarteZaUiState {

    override fun invoke(m: GarteZaUiState): GarteZaUiState {
        val positions = pairs.mapIndexed { i, pair ->
            val data = pair.first
            val position = pair.second

            // Null when the previous list is shorter. Those entries fall back to the current
            // position so indices stay aligned.
            val alternatePosition = m.animationPositions.getOrNull(i)

            val side = sideFlow.repDone.value
            val finalPosition =
                if (side != 0 &&
                    !GarteZaViewModel.matchesSide(
                        data, exerciseKey, sessionKey
                    )
                ) {
                    // For example, with repDone 2 and a non-matching pair at index 0, the previous
                    // state's position at index 0 is used instead of the new one.
                    alternatePosition ?: position
                } else {
                    position
                }

            finalPosition
        }

        val finalPositions = positions.filterNotNull()

        val side = sideFlow.repDone.value
        val currentAnimationUiStates =
            if (side == 0) {
                pairs.map { AnimationUiState() }
            } else {
                m.animationUiStates
            }

        return m.copy(
            animationPositions = finalPositions,
            animationParameters = animationParameters,
            animationUiStates = currentAnimationUiStates,
            riveFilePaths = riveFilePaths
        )
    }
}
