package goals2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation2.ClickActionDispatcher
import personal.goals.PriroVelViewModel

/**
 * The personal goals' list (as DeviceMenuContent draws it): the goals as check boxes, a tap toggling one
 * (SessionEventHandler2), the save sending those marked achieved (ClickActionDispatcher's variant 7) and the
 * close going back.
 */
@Composable
fun screen(modifier: Modifier, listState: LazyListState, viewModel: PriroVelViewModel, onBack: () -> Unit) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        content = GoalsLazyColumnBuilder(viewModel.state.value, SessionEventHandler2(viewModel, 0), ClickActionDispatcher(viewModel, 7), onBack),
    )
}
