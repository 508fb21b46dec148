/*
 * Combines an item set, a dismissed flag and a candidate in-app message into the message to show.
 * It then writes each result into the view model's hub UI state. The message becomes null when any
 * item has id home or home_move, or when the flag is set.
 */
package app.hub

import com.talratix.guarda.domain.inappmessage.InAppMessage
import work.unfinished.CoroutineUtils
import items.Item
import kotlinx.coroutines.flow.Flow

class InAppMessageSetup(
    private val items: Flow<Set<Item>>,
    private val dismissed: Flow<Boolean>,
    private val message: Flow<InAppMessage?>,
    private val viewModel: HubViewModel,
) {
    suspend fun setup() {
        // Item ids are checked before dismissal, so with a home item present the result is null
        // whatever dismissed holds.
        val processed = CoroutineUtils.wrapFlow(
            CoroutineUtils.combine(items, dismissed, message) { items, isDismissed, msg ->
                if (items.any { it.id == "home" || it.id == "home_move" }) null
                else if (isDismissed) null
                else msg
            }
        )
        CoroutineUtils.collectWith(processed) { msg ->
            val stateHolder = viewModel.state
            // A non-null message causes two state writes in a row, while a null result causes only
            // one.
            if (msg != null) {
                stateHolder.value.value = HubUiState.copyWith(
                    stateHolder.value.value, false, false, false, false, false, null,
                    null, false, false, false, false, 0, null, null, false, false, false, null, null, null, false,
                    2097151
                )
            }
            // Runs for every emitted value and passes msg, possibly null, as the message argument.
            stateHolder.value.value = HubUiState.copyWith(
                stateHolder.value.value, false, false, false, false, false, null,
                null, false, false, false, false, 0, null, null, false, false, false, null, msg, null, false,
                3670015
            )
        }
    }
}
