/*
 * Config callback for the tip-of-the-week page. Each call sets loadingState false, itemsState to
 * the constructor's items and configsState to the passed configs.
 */
package weekly.report

import androidx.compose.runtime.MutableState

internal class StepsConfigsCallback(
    private val loadingState: MutableState<Boolean>,
    private val itemsState: MutableState<List<Any>>,
    private val items: List<Any>,
    private val configsState: MutableState<List<Any>>,
) : (List<Any>) -> Unit {

    override operator fun invoke(configs: List<Any>) {
        loadingState.value = false
        itemsState.value = items
        configsState.value = configs
    }
}
