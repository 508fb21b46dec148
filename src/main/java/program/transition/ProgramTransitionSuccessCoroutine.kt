package program.transition

import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel
import rL.D_2

/**
 * Preloads the images of a successfully loaded program transition.
 */
internal class ProgramTransitionSuccessCoroutine(
    private val viewModel: ProgramTransitionViewModel,
    private val ids: List<String>
) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        // URLs are passed exactly as collected; duplicates or an empty photo string are not
        // filtered here.
        viewModel.programRepository.preloadImages(ids)
    }
}
