package app.compose.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.chip.QuestionnaireChipToggle
import app.workout.feedback.Choices
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors

val gSp = 18f

// Toggle list that expands into view while [enabled] is true and shrinks away otherwise.
@Composable
internal fun TogglesSection(
    modifier: Modifier = Modifier,

    count: Int,
    toggles: List<QuestionnaireChipToggle>,
    enabled: Boolean,
    checked: Boolean,

    spacing: Dp = Dimens.spacingNone,
    verticalSpacing: Dp = Dimens.sizeEight,
    color: Color = LocalAppColors.current.defaultText,

    onToggleChanged: (Int, QuestionnaireChipToggle) -> Unit,
) {
    // Visibility follows [enabled] alone. When it turns false, the section shrinks to zero height
    // and is then removed from composition.
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        ) {
            // Each toggle is drawn as a choice, filled when ticked and red while [checked] (the
            // reasons' validity) is false. A tap hands [onToggleChanged] its zero-based position and
            // the toggle flipped. An empty list leaves the column empty.
            toggles.forEachIndexed { index, item ->
                Choices(listOf(index to stringResource(item.label)), null, checked, selected = { item.selected }) {
                    onToggleChanged(index, item.withSelected(!item.selected))
                }
            }
        }
    }
}
