/*
 * Draws the reminder options as a column of full-width buttons. ReminderOptionList turns each
 * entry of action.options into a ReminderOptionChip. It picks each chip's label and icon, marks
 * the chip whose key equals selectedOption, and disables all chips once a reminder exists.
 * ReminderOptionChip then picks colors from the selection alone and dims the chips that were not
 * chosen.
 */
package app.ui.compose8

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.chat.domain.ChatItem
import app.ui.button.PrimaryButton
import buttons.ButtonColors
import styling.ShapedTextStyle
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

@Composable
private fun ReminderOptionChip(
    modifier: Modifier = Modifier,
    label: String,
    icon: Int?,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val colors = ThemeLocals.colors.current
    // Every enabled, selected and disabled slot in ButtonColors gets this one color, so disabling
    // a chip does not change its color; only selection does.
    val colorSelected = if (selected) colors.selectedColor else colors.defaultColor
    val buttonColors = ButtonColors(
        containerColorEnable = colorSelected,
        contentColorEnable = colorSelected,
        textColorEnable = colors.textColor,
        containerColorSelected = colorSelected,
        contentColorSelected = colorSelected,
        textColorSelected = colors.textColor,
        containerDisabled = colorSelected,
        contentDisabled = colorSelected,
        textColorDisabled = colors.textColor
    )
    val defaultModifier = modifier.fillMaxWidth()
    // Only disabled chips that are not selected fade; for example enabled=false and selected=true
    // keeps full opacity, so the chosen chip stands out.
    val finalModifier = if (enabled || selected) defaultModifier else defaultModifier.alpha(0.4f)
    PrimaryButton(
        modifier = finalModifier,
        elevation = 0f,
        hasBorder = false,
        style = ShapedTextStyle(
            textStyle = ThemeLocals.typography.current.bodyMedium,
            strokeWidth = Dimens.sizeFortyEightAlias,
            radius = ThemeLocals.shapes.current.radiusL
        ),
        text = label,
        iconRes = icon,
        colors = buttonColors,
        hexResId = 0,
        enabled = enabled,
        onClick = onClick,
    )

}

@Composable
fun ReminderOptionList(
    action: ChatItem.ReminderSchedule,
    selectedOption: String?,
    hasReminder: Boolean,
    customDateText: String?,
    onOptionClick: (ChatItem.ReminderScheduleOption) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeEight)
    ) {
        // Chips follow the order of action.options, and each click passes its own option to
        // onOptionClick.
        action.options.forEach { option ->

            val isCustom = option.key == "custom"

            // A chosen custom date replaces the custom option's label
            val displayValue = when {
                // Once a custom date has been chosen, its text replaces the custom option's label.
                isCustom && customDateText != null -> customDateText
                else -> option.value
            }

            // The bell icon marks the custom chip only while no date has been chosen; other chips
            // get no icon.
            val displayIcon =
                if(isCustom && customDateText == null) R.drawable.ic_bell else null

            // A null selectedOption matches no key, so no chip is selected.
            ReminderOptionChip(
                label = displayValue,
                icon = displayIcon,
                selected = option.key == selectedOption,
                enabled = !hasReminder,
                onClick = {
                    onOptionClick(option)
                }
            )
        }
    }
}
