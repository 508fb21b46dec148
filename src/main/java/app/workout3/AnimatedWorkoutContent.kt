/*
 * Draws a full-size workout screen as content for an AnimatedVisibilityScope: workout controls
 * along the top, a centred row of seek and play/pause buttons, and an optional footer. Every
 * constructor field is handed unchanged to one of these children, so the class only holds the
 * values between creation and composition. Children are drawn in Box order, so the centred row and
 * the footer sit above the controls.
 */
package app.workout3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.controls.PlayPauseButton
import app.controls.SeekButton
import app.ui.dimens11.Dimens
import spacing.Spacing

/**
 * Implements the composable function type with an AnimatedVisibilityScope receiver, so an instance
 * can be passed wherever such a content lambda is expected.
 */
private class AnimatedWorkoutContent(
    val isVisible: Boolean,
    val isLoading: Boolean,
    val items: List<WorkoutItem>,
    val title: String,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val onDismiss: () -> Unit,
    val onRetry: () -> Unit,
    val header: (Boolean) -> Unit,
    val itemCount: Int,
    val maxCount: Int,
    val isCollapsed: Boolean,
    val content: (Boolean) -> Unit,
    val showIcon: Boolean,
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
    val placeholder: () -> Unit,
    val footer: () -> Unit,
) :
    @Composable
    (androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) {
    @Composable
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Side padding of sizeSixteen and top padding of sizeThirtyTwo keep the controls off
            // the screen edges.
            WorkoutControls(
                Modifier.padding(start = Dimens.sizeSixteen, top = Dimens.sizeThirtyTwo, end = Dimens.sizeSixteen),
                isVisible,
                isLoading,
                items, title, onClick, onLongClick, onDismiss, onRetry, header
            )
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both seek buttons share the content callback and are built disabled; only
                // direction, 0 here and 1 below, tells them apart.
                SeekButton(direction = 0, onSeek = content, enabled = false)
                PlayPauseButton(null, showIcon, primaryAction, secondaryAction)
                SeekButton(direction = 1, onSeek = content, enabled = false)
            }
            // The footer is hidden once the last item is reached, unless collapsed
            if (itemCount < maxCount || isCollapsed) {
                // For example, itemCount 5 with maxCount 5 hides the footer, unless isCollapsed is
                // true.
                WorkoutFooter(placeholder, footer, isCollapsed)
            }
        }
    }
}
