/*
 * Renders the body of the interests list item: a heading line and, below it, the chip group. Each
 * is swapped for a shimmer placeholder while state.isLoading is true. Both halves read the same
 * loading flag, so heading and chips switch between placeholder and real content together.
 */
package app.academy.interests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chip.AcademyChipToggle
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import chipselection.ui.ChipToggleGroup
import shimmer.ShapedBoxRows
import shimmer.SkeletonBox

@Composable
fun LazyItemScope.LoadingItemContent(
    state: AcademyPersonalInterestsUiState,
    onToggle: (Int, AcademyChipToggle) -> Unit
) {
    val loading = state.isLoading
    // The outer padding surrounds both sections, and the spacer between them adds one more
    // defaultSpacing gap.
    Column(
        modifier = Modifier.padding(Dimens.defaultSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The skeleton takes its height from Dimens.defaultSpacing rather than from the
            // measured size of the heading text.
            if (loading) {
                SkeletonBox(height = Dimens.defaultSpacing)
            } else {
                Text(
                    color = ThemeLocals.LocalColors.current.textPrimary,
                    style = ThemeLocals.LocalTypography.current.body,
                    text = stringResource(2131969672)
                )
            }
        }
        Spacer(
            modifier = Modifier.height(
                Dimens.defaultSpacing
            )
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (loading) {
                ShapedBoxRows(
                    3,
                    arrayOf(2, 3),
                )
            } else {
                // Chips are enabled only while personalInterestsValid is true, which
                // updatePersonalInterest sets after a toggle. onToggle passes the tapped chip's
                // index and new value straight up to the caller.
                ChipToggleGroup(
                    items = state.personalInterests,
                    enabled = state.personalInterestsValid,
                    onToggle = onToggle
                )
            }
        }
    }
}
