/*
 * Draws one selectable option row for a list of typed options. The caller owns the selection: it
 * passes isSelected in, and the row only reports taps through onItemSelected with its own option.
 * The row's look changes only when the caller recomposes it with a new isSelected value. Colours,
 * shape and typography come from the theme's composition locals, and sizes come from Dimens.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.dimens11.Dimens

/**
 * One choosable option of a list: [title], an optional [description] and [icon], in a bordered
 * row. Tapping it hands [option] to [onItemSelected]; the border is the primary colour while it
 * is selected, else [borderColor].
 */
@Composable
fun <T> MenuOptionItem(
    modifier: Modifier = Modifier,
    option: T,
    isSelected: Boolean,
    onItemSelected: (T) -> Unit,
    enabled: Boolean = true,
    title: String,
    description: String? = null,
    icon: (@Composable () -> Unit)? = null,
    textColor: Color = LocalAppColors.current.textPrimary,
    descriptionColor: Color = LocalAppColors.current.textSecondary,
    borderColor: Color = LocalAppColors.current.outline,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    singleLine: Boolean = false,
    testTag: String? = null,
) {
    // The same shape is used for clip, background and border so that their edges line up. Clipping
    // first also keeps the selectable ripple inside the rounded corners.
    val shape = LocalAppShapes.current.medium
    // Modifier order matters here. The test tag covers the whole row, and padding comes last, so
    // the bordered, tappable area includes the padding. Role.RadioButton marks the row as one
    // choice among several; while enabled is false, taps are ignored.
    Row(
        modifier = modifier
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
            .fillMaxWidth()
            .clip(shape)
            .background(LocalAppColors.current.surface, shape)
            .border(Dimens.dividerThickness, if (isSelected) LocalAppColors.current.primary else borderColor, shape)
            .selectable(isSelected, enabled = enabled, role = Role.RadioButton) { onItemSelected(option) }
            .padding(Dimens.optionPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, the spacer is skipped too, so the text starts right at the padding edge.
        if (icon != null) {
            icon()
            Spacer(Modifier.width(Dimens.checkBoxLabelSpacing))
        }
        // weight(1f) gives the text column all the width left over after the icon and spacer.
        Column(Modifier.weight(1f)) {
            // singleLine overrides maxLines: for example, maxLines 3 with singleLine true shows
            // one line.
            Text(
                text = title,
                color = textColor,
                maxLines = if (singleLine) 1 else maxLines,
                minLines = minLines,
                style = LocalAppTypography.current.bodyMedium,
            )
            // The description has no line limits, so it wraps to as many lines as it needs.
            if (description != null) {
                Text(text = description, color = descriptionColor, style = LocalAppTypography.current.bodySmall)
            }
        }
    }
}
