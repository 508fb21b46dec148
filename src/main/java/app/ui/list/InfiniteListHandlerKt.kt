/*
 * Calls onLoadMore when a lazy list should load more items. A remembered holder wraps a
 * ReminderActions built from the list state and a ScrollTracker. Its value is turned into a flow,
 * repeated values are dropped, and LoadMoreCollector fires the callback only on true.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.inappmessage.ReminderActions
import app.quavitix.ActionLambda
import app.onboarding.util.OnboardingUtils
import app.ui.practice.ScrollTracker
import work.unfinished.CoroutineUtils

@Composable
fun InfiniteListHandler(lazyListState: LazyListState, onLoadMore: () -> Unit) {
    // Remembered so the same tracker follows the list across recompositions.
    val scrollTracker = remember { ScrollTracker(lazyListState) }
    val shouldLoadMore = remember {
        OnboardingUtils.createDefaultLazyHolder(
            ReminderActions(
                5,
                lazyListState,
                scrollTracker,
            ),
        )
    }

    // The effect is keyed on the remembered holder, so recomposition does not restart the
    // collection.
    LaunchedEffect(shouldLoadMore) {
        CoroutineUtils.distinctUntilChanged(OnboardingUtils.createFlowFromFunction(ActionLambda(shouldLoadMore, 6)))
            .collect(LoadMoreCollector(onLoadMore))
    }
}
