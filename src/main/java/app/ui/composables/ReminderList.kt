package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens

/**
 * [items] as a list of check boxes, [selected] checked; a tapped one goes to [onSelected]. [label]
 * gives each item's text.
 */
@Composable
fun <T> ReminderList(
    modifier: Modifier?,
    items: List<T>,
    selected: T,
    onSelected: (T) -> Unit,
    label: @Composable (T) -> String,
) {
    Column(modifier = modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(Dimens.sizeEight)) {
        items.forEach { item ->
            ReminderCheckbox(
                item = item,
                isSelected = item == selected,
                onSelected = onSelected,
                text = label(item),
                tint = LocalAppColors.current.textPrimary,
            )
        }
    }
}
