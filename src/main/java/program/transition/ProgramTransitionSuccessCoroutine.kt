/*
 * Runs as a coroutine body that ignores its scope and passes the collected image URLs (badges
 * first, then the therapist photo) to the program repository for preloading.
 */
package program.transition

import kotlinx.coroutines.CoroutineScope
import com.talratix.guarda.program.transition.ui.ProgramTransitionViewModel
/**
 * Preloads the images of a successfully loaded program transition.
 */
internal class ProgramTransitionSuccessCoroutine(
    private val viewModel: ProgramTransitionViewModel,
    private val ids: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.programRepository.preloadImages(ids)
    }
}
