/*
 * Renders a numbered step section in Compose: showSection draws two shimmer placeholders when
 * empty is true, and otherwise a title followed by one row per step. Each row from showIndexedItem
 * pairs a badge holding the step number with the step's title and description. Every row except
 * the last is wrapped in a line modifier. Label, title and description strings pass through
 * ReferralInfoNavHost before display, and colors, typography and shapes are read from ThemeLocals'
 * current values during composition.
 */
package app.home.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sections.Step
import app.dimens.Dimens
import app.ui.dimens11.Dimens as SizeDimens
import app.compose.screen.ThemeLocals
import app.ui.components4.LineModifiers
import app.localization.ReferralInfoNavHost
import shimmer.shimmer

@Composable
fun showSection(empty: Boolean, label: String, stepList: List<Step>) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // When empty is true, label and stepList are ignored and only the placeholder footer is
        // drawn.
        if (empty) {
            showFooter()
        } else {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = SizeDimens.sizeSixteen, vertical = 0.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val sectionTitleDimen = label.ReferralInfoNavHost()
                Text(
                    text = sectionTitleDimen,
                    color = ThemeLocals.colors.current.textPrimary,
                    style = ThemeLocals.typography.current.bodyLarge
                )
                Spacer(Modifier.height(SizeDimens.sizeSixteen))
                // Passing i + 1 makes numbering 1-based, which the divider check in
                // showIndexedItem depends on; three steps arrive as 1, 2 and 3, each with size 3.
                stepList.forEachIndexed { i, stepDetails ->
                    showIndexedItem(i + 1, stepList.size, stepDetails)
                }
            }
        }
    }
}

@Composable
fun showFooter() {
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both placeholder blocks use the same horizontal padding and spacer height as the loaded
        // title and list, so switching from the placeholders to the content keeps the same left
        // edge.
        shimmer(
            modifier = Modifier.padding(horizontal = SizeDimens.sizeSixteen, vertical = 0.dp),
            height = SizeDimens.shimmerHeight
        )
        Spacer(Modifier.height(SizeDimens.sizeSixteen))
        shimmer(
            modifier = Modifier.padding(horizontal = SizeDimens.sizeSixteen, vertical = 0.dp),
            height = Dimens.Dimen180B
        )
    }
}

// Step number shown centered in a filled badge
@Composable
fun showLabel(label: String) {
    // The badge side and the dash value in showIndexedItem (half of it) both come from
    // SizeDimens.sizeTwo.
    Box(
        modifier = Modifier
            .size(SizeDimens.sizeTwo)
            .background(ThemeLocals.colors.current.divider, ThemeLocals.shapes.current.small),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = ThemeLocals.colors.current.textSecondary,
            style = ThemeLocals.typography.current.titleSmall
        )
    }
}

@Composable
fun showIndexedItem(i: Int, size: Int, stepDetails: Step) {
    // Every step except the last one draws a connecting line through the badge center
    val isVisibleDivider = size > 1 && i < size
    // Worked example: with size 3, i = 1 and 2 give true and i = 3 gives false, while size 1
    // always gives false. A 0-based index would make i < size true for every row, including the
    // last.
    val modifier = if (isVisibleDivider) Modifier.LineModifiers(
        color = ThemeLocals.colors.current.divider,
        dash = SizeDimens.sizeTwo / 2
    )
    else Modifier
    // The modifier is set on the whole Column, so it covers the trailing spacer as well as the
    // row.
    Column(horizontalAlignment = Alignment.Start, modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val stepNoTemp = i.toString()
            showLabel(stepNoTemp)
            Spacer(Modifier.width(SizeDimens.sizeSixteen))
            showItemDetails(stepDetails)
        }
        // Keeping the gap inside each step's Column places it within the area the line modifier
        // applies to.
        Spacer(Modifier.height(SizeDimens.sizeSixteen))
    }
}

@Composable
fun showItemDetails(stepDetails: Step) {
    Column(horizontalAlignment = Alignment.Start) {
        // Title and description go through the same ReferralInfoNavHost conversion as the section
        // label.
        val title = stepDetails.title.ReferralInfoNavHost()
        Text(
            text = title,
            color = ThemeLocals.colors.current.textPrimary,
            style = ThemeLocals.typography.current.bodyMedium
        )
        Spacer(Modifier.height(SizeDimens.sizeFour))
        val description = stepDetails.description.ReferralInfoNavHost()
        Text(
            text = description,
            color = ThemeLocals.colors.current.textPrimary,
            style = ThemeLocals.secondaryTypography.current.bodyMedium
        )
    }
}
