/*
 * Emits the loading skeleton for one goal entry: title, description and card shimmer bars in that
 * order, each followed by a spacer.
 */
package app.goals2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dimens.GoalDimens
import app.shimmer.ShimmerPlaceholder
import spacing.Spacing

/**
 * Loading placeholders for the goal list body.
 */
@Composable
fun LazyItemScope.GoalItemsLambda() {
    // The two gaps between bars use the medium spacing, and the trailing gap uses the extra-large
    // spacing.
    val spacing = Spacing.medium
    ShimmerPlaceholder(height = GoalDimens.titleShimmerHeight)
    Spacer(Modifier.height(spacing))
    ShimmerPlaceholder(height = GoalDimens.descriptionShimmerHeight)
    Spacer(Modifier.height(spacing))
    ShimmerPlaceholder(height = GoalDimens.cardShimmerHeight)
    Spacer(Modifier.height(Spacing.extraLarge))
}
