/*
 * Places two ThrottledButtons at opposite ends of a Row. The first forwards onReplayDemoClick and
 * the second forwards onLeaveSessionClick. Colours, shape and size are not passed, so
 * ThrottledButton's own defaults apply.
 */
package app.ui.session

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.sessionsetup.ThrottledButton

@Composable
fun AnimatedVisibilityScope.SessionActionButtonsContent(
    onReplayDemoClick: () -> Unit,
    onLeaveSessionClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
    ) {
        ThrottledButton(
            iconRes = 2131231588,
            onClick = { onReplayDemoClick() },
        )
        ThrottledButton(
            iconRes = 2131231368,
            onClick = { onLeaveSessionClick() },
        )
    }
}
