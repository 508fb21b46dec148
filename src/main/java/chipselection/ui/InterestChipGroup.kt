package chipselection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import app.chip.AcademyChipToggle
import app.ui.dimens11.Dimens
import interests.PersonalInterests

/**
 * The member's interests as toggle chips in a flow row: a tap hands on the chip's index and the chip
 * with its selection turned over. Selected chips take [selectedColor] when one is given.
 */
@Composable
fun ChipToggleGroup(
    items: PersonalInterests?,
    enabled: Boolean,
    selectedColor: Color = Color.Unspecified,
    onToggle: (Int, AcademyChipToggle) -> Unit,
) {
    val colors = if (selectedColor.isSpecified) {
        FilterChipDefaults.filterChipColors(selectedContainerColor = selectedColor)
    } else {
        FilterChipDefaults.filterChipColors()
    }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)) {
        items?.personalInterestsToggleList.orEmpty().forEachIndexed { index, chip ->
            FilterChip(
                selected = chip.isSelected,
                onClick = { onToggle(index, chip.copy(isSelected = !chip.isSelected)) },
                label = { Text(chip.name) },
                enabled = enabled,
                colors = colors,
            )
        }
    }
}
