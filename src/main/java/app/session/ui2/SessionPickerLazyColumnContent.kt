/*
 * Fills a lazy list with a session's details in a fixed order: a top item, an optional summary, a
 * section header, then either a skeleton or the exercise set items. As a function object taking a
 * LazyListScope, an instance can be handed straight to a lazy list as its content.
 */
package app.session.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.pair.itemIf
import exercise.results.UpcomingSessionDetails

class SessionPickerLazyColumnContent(
    val showSkeleton: Boolean,
    val sessionsData: UpcomingSessionDetails?,
    val showHeader: Boolean,
    val onRetry: () -> Unit,
    val onViewAll: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        lazyListScope.item {
            LazyItemScopeContent(showPlaceholder = showSkeleton, sessionDetails = sessionsData)
        }

        // isDataLoaded is false for null sessionsData or an empty exercise list; itemIf receives
        // it along with showSkeleton to decide whether the summary item is emitted.
        val isDataLoaded = sessionsData?.exerciseResultsSetList.orEmpty().isNotEmpty()

        lazyListScope.itemIf(isDataLoaded, showSkeleton) {
            SessionSummary(hasWarnings = showSkeleton, items = sessionsData?.materials.orEmpty())
        }

        val exercisesList = sessionsData?.exerciseResultsSetList.orEmpty()
        lazyListScope.item {
            SectionHeaderItem(showPlaceholder = showSkeleton)
        }

        // While the skeleton shows, one placeholder item stands in for the whole exercise list.
        if (showSkeleton) {
            lazyListScope.item {
                SkeletonItems()
            }
        } else {
            lazyListScope.ExerciseSetItems(
                sessionsData = exercisesList,
                isSwordRun = false,
                hideCheckbox = false,
                disableCardClick = false,
                isLastPerformedSessionEmpty = false,
                onViewAll = onRetry,
            )
        }
    }
}
