package app.session.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import exercise.results.ExerciseResultsSet
import shimmer.PlaceholderDimens
import shimmer.ShimmerBox

/**
 * The upcoming session's exercises, one row each with its name and its sets; tapping a row (unless [disableCardClick])
 * calls [onViewAll].
 */
fun LazyListScope.ExerciseSetItems(
    sessionsData: List<ExerciseResultsSet>,
    isSwordRun: Boolean,
    hideCheckbox: Boolean,
    disableCardClick: Boolean,
    isLastPerformedSessionEmpty: Boolean,
    onViewAll: () -> Unit,
) {
    items(sessionsData) { exerciseSet ->
        Box(Modifier.clickable(enabled = !disableCardClick, onClick = onViewAll)) {
            showTitleAndSubtitle(false, exerciseSet.exerciseResults.name, "${exerciseSet.setList.size.coerceAtLeast(1)}x")
        }
    }
}

/** Three placeholder rows in the exercises' place while the session loads. */
@Composable
fun SkeletonItems() {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen)) {
        repeat(3) { ShimmerBox(height = PlaceholderDimens.rowHeight) }
    }
}
