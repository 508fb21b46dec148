package program.transition

import S0.t0_2
import pages.ProgramTransitionPage

/**
 * Ends the loading state and publishes the pages together with the loaded configs.
 */
internal class ConfigsLoadedCallback<T>(
    private val isLoading: t0_2<Boolean>,
    private val stepsState: t0_2<List<ProgramTransitionPage>>,
    private val steps: List<ProgramTransitionPage>,
    private val configsState: t0_2<List<T>>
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
