/*
 * Renders the treat list as a titled section of cards. showTreatList passes the areas to
 * SectionLayouts.TitledSection, with TreatCardComposables.treatCardLambda as the item content.
 * That lambda builds TreatCardContent, which wraps showTreatHeader in a rounded card, so control
 * goes out through two other files and comes back here for each area. Header sizes come from
 * TreatDimens and spacing from design.Dimens.
 */
package treatment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.components4.SectionLayouts
import design.Dimens
import images.AsyncImageWithPlaceholder
import app.learnmore.LearnMoreTreatArea
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypographyBody
import app.compose.screen.ThemeLocals.LocalTypographyHeadline
import treatdimens.TreatDimens

internal object TreatPanels {
    /**
     * Titled section listing the given treat areas, each shown as a header
     * inside a rounded card.
     */
    @Composable
    fun showTreatList(
        treatTitle: String,
        list: ArrayList<LearnMoreTreatArea>,
    ) {
        // Top padding separates the section from what comes before it, and bottom padding on the
        // title separates it from the cards; horizontal content padding uses spacingNone.
        SectionLayouts.TitledSection(
            modifier = Modifier.padding(top = Dimens.sizeThirtyTwo),
            title = treatTitle,
            titleModifier = Modifier.padding(bottom = Dimens.sizeEight),
            titleStyle = LocalTypographyHeadline.current.bodyMedium,
            contentPadding = PaddingValues(horizontal = Dimens.spacingNone),
            items = list,
            itemContent = TreatCardComposables.treatCardLambda,
        )
    }

    /** Image of the treat area with its name below it. */
    @Composable
    fun showTreatHeader(treatArea: LearnMoreTreatArea) {
        // The fixed headerWidth gives every area the same column width for its image and name,
        // with the content pinned to the top start.
        Column(
            modifier =
                Modifier
                    .width(TreatDimens.headerWidth)
                    .padding(top = Dimens.spacingTinyAlias, bottom = Dimens.sizeSixteen),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image from treatArea.image is drawn at headerImageSize; the placeholder is
            // passed as a fixed integer resource value.
            AsyncImageWithPlaceholder(
                modifier = Modifier.size(TreatDimens.headerImageSize),
                url = treatArea.image,
                placeholder = 2131231755,
            )
            Spacer(
                modifier = Modifier.height(Dimens.sizeEight),
            )
            // A fixed box height makes every header equally tall whether the name takes one line
            // or two; the name sits vertically centred at the start.
            Box(
                modifier = Modifier.height(TreatDimens.headerTitleHeight).padding(horizontal = Dimens.sizeFour),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Names longer than two lines are cut off with an ellipsis; centre alignment
                // applies within the text's own bounds, which the Box places at the start.
                Text(
                    text = treatArea.name,
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalTypographyBody.current.bodyMedium,
                )
            }
        }
    }
}
