package chipselection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.chip.AcademyChipToggle
import app.ui.dimens11.Dimens
import interests.PersonalInterests

/**
 * The member's interests as toggle chips in a flow row: a tap hands on the chip's index and the chip
 * with its selection turned over.
 */
@Composable
fun ChipToggleGroup(
    items: PersonalInterests?,
    enabled: Boolean,
    onToggle: (Int, AcademyChipToggle) -> Unit,
) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)) {
        items?.personalInterestsToggleList.orEmpty().forEachIndexed { index, chip ->
            FilterChip(
                selected = chip.isSelected,
                onClick = { onToggle(index, chip.copy(isSelected = !chip.isSelected)) },
                label = { Text(chip.name) },
                enabled = enabled,
            )
        }
    }
}
