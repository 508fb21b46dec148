/*
 * Draws the vertical rail beside the timeline steps, and every variant is checkpointIconSize wide
 * and fills the parent's height. OrderStatusBody picks the rail from the order state string. The
 * variants build it from highlighted bars, dotted segments or a bar filled to the given progress.
 */
package app.orders.status

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.belrevel.ui.BelreVelDimens
import app.ui.progress.VerticalProgressBar
import app.ui.timeline.DottedTimeline

@Composable
fun separator(modifier: Modifier) {
    // Weights 1 and 0.78 give the highlighted bar about 56% of the height and the dots about 44%.
    Column(modifier = modifier.width(BelreVelDimens.checkpointIconSize).fillMaxHeight()) {
        VerticalProgressBar(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            progress = 1f,
            isHighlighted = true,
        )
        DottedTimeline(Modifier.weight(0.78f))
    }
}

@Composable
fun progress(
    modifier: Modifier,
    progress: Float,
) {
    VerticalProgressBar(
        modifier = modifier.width(BelreVelDimens.checkpointIconSize).fillMaxHeight(),
        progress = progress,
    )
}

@Composable
fun summary(modifier: Modifier) {
    // The weights sum to 2.18, so the full bar gets about 31% of the height, the dots about 23%
    // and the empty bar about 46%.
    Column(modifier = modifier.width(BelreVelDimens.checkpointIconSize).fillMaxHeight()) {
        VerticalProgressBar(
            modifier = Modifier.weight(0.67f).fillMaxWidth(),
            progress = 1f,
            isHighlighted = true,
        )
        DottedTimeline(Modifier.weight(0.51f))
        VerticalProgressBar(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            progress = 0f,
        )
    }
}

@Composable
fun OrderStatusBody(
    modifier: Modifier,
    progress: Float,
    orderState: String,
) {
    // Strings are matched exactly, so any other state, including differently cased values, falls
    // to the plain bar, and progress is used only there.
    when (orderState) {
        "failed_delivery" -> summary(modifier)
        "available_for_pickup" -> separator(modifier)
        else -> progress(modifier, progress)
    }
}
