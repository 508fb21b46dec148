/*
 * Renders one learn-more section: a title, an optional description, its items and an optional
 * footer image, with spacers placed only between parts that are present. showSection fixes the
 * order and calls showTreatItem for each item. It tells each item whether it is last, so the final
 * item adds no trailing gap. Spacing comes from app.ui.dimens11.Dimens and widths from
 * TreatDimens.
 */
package treatment.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import ui.injection.PaddedIcon
import labels.LabeledContent
import app.learnmore.LearnMoreSection
import app.learnmore.LearnMoreSectionItem
import textformat.toAnnotatedText
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypographyBody
import app.compose.screen.ThemeLocals.LocalTypographyHeadline
import treatdimens.TreatDimens

internal object TreatSections {
    /**
     * Emits its parts as siblings with no container of its own, so the calling layout arranges
     * them.
     */
    @Composable
    fun showSection(section: LearnMoreSection) {
        val items = section.items
        Spacer(
            modifier = Modifier.height(Dimens.sizeThirtyTwo),
        )
        Text(
            text = section.title,
            color = LocalAppColors.current.textPrimary,
            style = LocalTypographyHeadline.current.bodyMedium,
        )
        Spacer(
            modifier = Modifier.height(Dimens.sizeEight),
        )
        val description = section.description
        if (description != null) {
            Text(
                text = description,
                color = LocalAppColors.current.textPrimary,
                style = LocalTypographyBody.current.bodyMedium,
            )
            // The gap after the description is added only when items follow; without a
            // description, the items sit directly under the title's spacer.
            if (items.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.height(Dimens.sizeThirtyTwo),
                )
            }
        }
        // With three items, indices 0 and 1 pass isLast false and index 2 passes true; an empty
        // list draws nothing here.
        for ((index, item) in items.withIndex()) {
            // Only the item at the final position counts as last and gets no trailing spacer.
            showTreatItem(item = item, isLast = index == items.size - 1)
        }
        // The footer image is optional and, when present, gets its own gap above it.
        section.image?.let { image ->
            Spacer(
                modifier = Modifier.height(Dimens.sizeThirtyTwo),
            )
            PaddedIcon(
                image,
                TreatDimens.footnoteSpacing,
                2131231754,
                Dimens.sizeSixteen,
                Dimens.sizeSixteen,
            )
        }
    }

    @Composable
    fun showTreatItem(
        item: LearnMoreSectionItem,
        isLast: Boolean,
    ) {
        // This is decided before drawing to size the trailing gap: titled items are followed by
        // spacingTinyAlias, untitled ones by sizeTwelve.
        val hasTitle = item.title != null

        // The label is item.title as it stands, so it may be null.
        LabeledContent(
            label = item.title,
            value = toAnnotatedText(item.description),
            labelWidth = TreatDimens.itemLabelWidth,
            labelFontSize = Dimens.sizeFour,
            labelTextStyle = LocalTypographyBody.current.bodyMedium,
            valueTextSize = Dimens.sizeSixteen,
            isBold = true,
        )
        if (!isLast) {
            Spacer(
                modifier = Modifier.height(if (hasTitle) Dimens.spacingTinyAlias else Dimens.sizeTwelve),
            )
        }
    }
}
