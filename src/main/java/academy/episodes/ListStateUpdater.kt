/*
 * One function object serves two unrelated callers, and branch picks which one. Branch 0 is a
 * state reducer: it copies the EpisodesListUiState with the view model's current series carrying a
 * new episode list and sets the current episode. Any other branch fills a lazy list for the
 * special-condition screen. It adds a header, then a row per condition and an info text when
 * conditions exist, and ends with an action button. The three captured values are cast differently
 * per branch, so the constructor arguments must match the types that branch expects.
 */
package academy.episodes

import academy3.Episode
import enrollment.specialcondition3.ActionButtonItem
import enrollment.specialcondition3.ConditionListItem
import enrollment.specialcondition3.InfoTextItem
import enrollment.specialcondition3.SpecialConditionComposables
import enrollment.specialcondition3.SpecialConditionUiState
import app.callbacks2.KeyDismissHandler
import dashboard.academy.stories.ListIndexAction
import lambdas.ComposableLambda
import app.screens4.MultiCallback
import app.sessions.UiStateFunction
import lazylist.LazyListScope
import kotlin.jvm.functions.Function0

class ListStateUpdater(
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val branch: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Every branch other than 0 takes the list-building path, not just 1.
        return when (branch) {
            0 -> {
                val viewModel = captured0 as EpisodesListViewModel
                val episodes = captured1 as List<Episode>
                val currentEpisode = captured2 as Episode?
                val state = value as EpisodesListUiState
                // The series is read from the view model's live state, so a null series stays null
                // in the returned copy.
                val series = (viewModel.state.value as EpisodesListUiState).series
                state.copy(
                    series = series?.copyWith(episodes),
                    currentEpisode = currentEpisode,
                )
            }
            else -> {
                val state = captured0 as SpecialConditionUiState
                val onNoneSelected = captured1 as Function0<Unit>
                val onSelect = captured2 as (Any?) -> Any?
                val scope = value as LazyListScope
                // The header is always the first item, even when there are no conditions.
                scope.item(content = SpecialConditionComposables.headerItem)
                val conditions = state.specialConditions
                // With null conditions, the rows and info text are skipped and only the header and
                // button are added.
                if (conditions != null) {
                    val selected = state.selectedSpecialCondition
                    val highlighted = state.hasConditionNotSelectedError
                    val multiCallback = MultiCallback(3, onSelect)
                    val uiStateFunction = UiStateFunction(7)
                    val size = conditions.size
                    val keyDismiss = KeyDismissHandler(1, uiStateFunction, conditions)
                    val listIndex = ListIndexAction(conditions, 1)
                    val conditionList = ConditionListItem(conditions, selected, highlighted, multiCallback)
                    // Adds conditions.size items at once. The key and index helpers are built over
                    // the same list, and the row content wraps the selected condition, the error
                    // flag and the select callback.
                    scope.items(size, keyDismiss, listIndex, ComposableLambda(802480018, conditionList, true))
                    // The info text gets the same not-selected-error flag that highlights the
                    // rows.
                    val infoText = InfoTextItem(highlighted)
                    scope.item(content = ComposableLambda(-1358163946, infoText, true))
                }
                val isSubmitting = state.isSubmitting
                // The action button is added whether or not conditions exist, and it carries the
                // submitting flag with the none-selected callback.
                val actionButton = ActionButtonItem(onNoneSelected, isSubmitting)
                scope.item(content = ComposableLambda(1832498654, actionButton, true))
                Unit
            }
        }
    }
}
