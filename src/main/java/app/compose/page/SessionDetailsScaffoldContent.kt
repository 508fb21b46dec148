/*
 * Draws the session details body inside the scaffold's padding: a top bar whose title depends on
 * the view model state, above the session list. Selecting a header session in the list scrolls it
 * back to the top.
 */
package app.compose.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.session.ui3.SessionDetailsBaseViewModel
import app.session.ui3.SessionDetailsList
import app.topnav.TopNavigationHost
import ui.topnav.TopNavigationConfigs

class SessionDetailsScaffoldContent(
    private val viewModel: SessionDetailsBaseViewModel,
    private val onBack: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        // Remembered here rather than inside the list, so the list and the reset action share one
        // scroll state.
        val lazyListState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        // Keyed on scope and list state, so one action object lasts across recompositions and is
        // rebuilt only if either changes.
        val resetLazyList = remember(scope, lazyListState) {
            ResetLazyListAction(scope = scope, lazyListState = lazyListState)
        }
        Column(modifier = Modifier.padding(paddingValues)) {
        // The title uses the history text while the state's isToShowSessionHistory flag is set,
        // and the timesheet text otherwise.
        TopNavigationHost(
            topNavigationConfigs = TopNavigationConfigs.Factory.createDefault(
                title = stringResource(
                    if (viewModel.state.value.isToShowSessionHistory) {
                        R.string.detailsHistory
                    } else {
                        R.string.timesheet
                    }
                ),
                onBackButtonClick = onBack
            )
        )
        SessionDetailsList(
            viewModel = viewModel,
            lazyListState = lazyListState,
            onHeaderSessionSelected = resetLazyList
        )
        }
    }
}
