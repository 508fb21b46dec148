/*
 * Config callback for the daily sessions page. Each call sets loadingState to false, then
 * publishes the items captured at construction and the received configs.
 */
package weekly.report

import androidx.compose.runtime.MutableState

internal class ActivitiesConfigsCallback(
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
