/*
 * Shows the streak summary, or a three-block shimmer skeleton while changed is true. When data is
 * ready, StreaksContent passes the label, description, counter and target from StreaksData,
 * together with progress and the header texts, on to StreakSummary.
 */
package streaks.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dimens.Dimens
import app.streaks.StreaksData
import app.ui.components.StreakSummary
import app.ui.placeholder.PlaceholderDimens
import app.ui.state.StreaksDimens
import shimmer.ShimmerPlaceholder

@Composable
fun StreaksContent(
    modifier: Modifier = Modifier,
    changed: Boolean,
    streaks: StreaksData,
    progress: Float,
    title: String,
    subtitle: String,
    caption: String,
    active: Boolean
) {
    Column(modifier) {
        if (changed) {
            StreaksPlaceholder()
        } else {
            // changed is passed as false because the loading case is already handled by the branch
            // above.
            StreakSummary(
                label = streaks.label,
                description = streaks.description,
                streakCounter = streaks.streakCounter,
                changed = false,
                streaksToAchieve = streaks.streaksToAchieve,
                progress = progress,
                title = title,
                subtitle = subtitle,
                caption = caption,
                active = active
            )
        }
    }
}
@Composable
private fun StreaksPlaceholder() {
    // The three shimmer blocks stand in for the header, the summary and the details. A wider item
    // spacing sits between the first two, and a tiny spacing sits before the last.
    Column(
        modifier = Modifier.padding(Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShimmerPlaceholder(
            height = PlaceholderDimens.headerHeight
        )
        Spacer(Modifier.height(Dimens.itemSpacing))
        ShimmerPlaceholder(
            height = StreaksDimens.summaryPlaceholderHeight
        )
        Spacer(Modifier.height(Dimens.spacingTiny))
        ShimmerPlaceholder(
            height = StreaksDimens.detailsPlaceholderHeight
        )
    }
}
