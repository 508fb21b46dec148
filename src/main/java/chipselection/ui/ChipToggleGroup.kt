/*
 * Shows the interest chips as toggles in one or two lines, followed by a switch row. Chip changes
 * pass unchanged to onChipToggleChanged with the item id and chip. The switch is on exactly when
 * the group is not editable.
 */
package chipselection.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R
import app.chip.AcademyChipToggle
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.components4.SwitchOption
import app.ui.composables.ToggleGroup
import app.ui.dimens11.Dimens
import interests.PersonalInterests

@Composable
fun ChipToggleGroup(
    containerColor: Color = LocalAppColors.current.surfaceContainer,
    isEditable: Boolean,
    personalInterestsUi: PersonalInterests?,
    onChipToggleChanged: (itemId: Int, isChecked: AcademyChipToggle) -> Unit,
) {
    // A null personalInterestsUi yields an empty list, so the group shows no chips.
    val academyChips: List<AcademyChipToggle> = personalInterestsUi?.personalInterestsToggleList ?: emptyList()
    ToggleGroup(
        containerColor = containerColor,
        minLines = 1,
        maxLines = 2,
        toggles = academyChips,
        isEditable = isEditable,
        onChipToggleChanged = { itemId, chip -> onChipToggleChanged(itemId, chip) }
    )
    Spacer(Modifier.height(Dimens.sizeSixteen))

    // No change handler is passed, so this switch only reflects !isEditable.
    SwitchOption(
        switchState = !isEditable,
        label = stringResource(R.string.reset_preferences),
        padding = Dimens.defaultPadding,
    )

}
