/*
 * Switches on isLoading between a shimmer skeleton and the loaded content, which is a headline
 * label above a ContentCard. Both branches use the same horizontal padding and spacer height, so
 * the skeleton takes up about the same space as the loaded card. Callers pass only text and a
 * click handler. All sizes come from Dimens, SkeletonSizes and LanreLinDimensions.HOME_DIMENSIONS.
 */
package app.home.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.program.transition.ui.components.LanreLinDimensions
import app.R
import app.ui.card.ContentCard
import app.ui.dimens.Dimens
import app.ui.shimmer.ShimmerBlock
import app.ui.sizes.SkeletonSizes
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
fun LanreLin(
    isLoading: Boolean,
    title: String,
    subtitle: String,
    onCardClick: () -> Unit
) {
    Column {
        // The content is swapped, not overlaid, so while loading the title, subtitle and
        // onCardClick are unused and nothing can be clicked.
        if (isLoading) {
            ReviewJourneyFooter()
        } else {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = Dimens.spacingDoublePlus)
            ) {
                ReviewJourneyLabel()
                Spacer(modifier = Modifier.height(Dimens.spacingDoublePlus))
                ContentCard(
                    dimensions = LanreLinDimensions.HOME_DIMENSIONS,
                    title = title,
                    subtitle = subtitle,
                    onClick = onCardClick
                )
            }
        }
    }
}

// Loading placeholder shown instead of the card content.
@Composable
private fun ReviewJourneyFooter(modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.spacingDoublePlus)
    ) {
        // The first bar stands in for the label and the second for the card, with the same spacer
        // between them as the loaded layout.
        ShimmerBlock(height = Dimens.sizeTwenty)
        Spacer(modifier = Modifier.height(Dimens.spacingDoublePlus))
        ShimmerBlock(height = SkeletonSizes.lineHeight)
    }
}

@Composable
private fun ReviewJourneyLabel() {
    Text(
        text = stringResource(R.string.review_journey_label),
        color = LocalColors.current.contentPrimary,
        style = LocalTypography.current.headlineSmall
    )
}
