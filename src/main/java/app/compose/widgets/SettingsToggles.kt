package app.compose.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.chip.QuestionnaireChipToggle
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
            // Each toggle is handed to [onToggleChanged] with its zero-based position, in list
            // order. An empty list leaves the column empty.
            toggles.forEachIndexed { index, item ->
                onToggleChanged(index, item)
            }
        }
    }
}
