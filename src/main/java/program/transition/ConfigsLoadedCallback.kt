package program.transition

import androidx.compose.runtime.MutableState
import pages.ProgramTransitionPage

/**
 * Ends the loading state and publishes the pages together with the loaded configs.
 */
internal class ConfigsLoadedCallback<T>(
    private val isLoading: MutableState<Boolean>,
    private val stepsState: MutableState<List<ProgramTransitionPage>>,
    private val steps: List<ProgramTransitionPage>,
    private val configsState: MutableState<List<T>>
) : (List<T>) -> Unit {
    /**
     * The pages are fixed at construction; only the configs vary, so every call republishes the
     * same pages.
     */
    override fun invoke(configs: List<T>) {
        isLoading.value = false
        stepsState.value = steps
        configsState.value = configs
    }
}
