package app.goals2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dimens.GoalDimens
import app.shimmer.ShimmerPlaceholder

/**
 * Loading placeholder for the goal list header.
 */
@Composable
fun LazyItemScope.GoalHeaderItem() {
    // The fixed height from GoalDimens keeps the header placeholder a constant size.
    ShimmerPlaceholder(height = GoalDimens.headerShimmerHeight)
}
