/*
 * Config callback for the streak bonus page. It makes the same three writes as the daily sessions
 * callback: loading flag off, captured items, received configs.
 */
package weekly.report

import androidx.compose.runtime.MutableState

internal class PerformanceConfigsCallback(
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
