/*
 * Shows a section title in the theme's body style above its item grid, passing the section name
 * and click callback through to the grid unchanged.
 */
package app.ui.sections

import academy3.AcademyAllTopicsItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

@Composable
fun SectionScreen(
    modifier: Modifier = Modifier,
    sectionName: String,
    items: List<AcademyAllTopicsItem>,
    onItemClick: (String, AcademyAllTopicsItem) -> Unit
) {
    // The caller's modifier applies to this column only; top padding and spacing between title and
    // grid both use the content padding.
    Column(
        modifier = modifier.padding(top = Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding)
    ) {
        // Typography and colour are read from the current composition, so the title follows
        // whichever theme provides them.
        Text(
            text = sectionName,
            modifier = Modifier.padding(start = Dimens.contentPadding),
            style = ThemeLocals.LocalTypography.current.bodyLarge,
            color = ThemeLocals.LocalColors.current.textPrimary
        )
        SectionItemFlow(sectionName, items, onItemClick)
    }
}
