/*
 * Defines a reusable Compose exercise layout: a weighted header area with a bottom label, then a
 * spaced action row.
 */
@file:JvmName("ExerciseLayout")

package app.ui.exercise

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.text.ResourceLabel
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Full-width column: [timeHeaderContainer] fills the remaining height with a [TextLabel] pinned to its
 * bottom center, followed by a spacer and [action].
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    subtitle: Int? = null,
    countdown: Color = LocalAppColors.current.indicator,
    action: @Composable ColumnScope.() -> Unit,
    timeHeaderContainer: @Composable BoxScope.() -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1F) gives the box all the height the spacer and action leave over, so it shrinks
        // as the action grows.
        Box(
            modifier = Modifier.weight(1F),
        ) {
            timeHeaderContainer()

            // Declared after timeHeaderContainer, so the label draws over the header content at
            // the bottom center.
            ResourceLabel(
                Modifier
                    .align(Alignment.BottomCenter)
                    .height(Dimens.indicatorHeight),
                subtitle,
                countdown,
            )
        }
        // Keeps a fixed gap of Dimens.spacing between the header box and the action.
        Spacer(modifier = Modifier.height(Dimens.spacing))
        action()
    }
}
