/*
 * Renders an academy series section as a fixed-width clickable card: a remote image with an
 * item-count badge at its bottom end, a segmented progress bar, a title of up to two lines and a
 * description. renderSection composes the other functions top to bottom and holds the only state,
 * the title's line count. renderSectionTitle reports that count from its text layout, and the
 * count then picks the card's bottom spacing. A tap hands the item, its indices and the media
 * origin back to the caller.
 */
package app.academy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.talratix.guarda.domain.academy.MediaOrigin
import dimens.AcademyDimens
import image.AsyncRemoteImage
import academy3.AcademySeriesSectionItem
import app.ui.progress.SegmentedProgressBar
import shapes.CornerRadii
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalRegularTypography
import app.compose.screen.ThemeLocals.LocalSemiBoldTypography
import themeext.badgeBackground
import utils.HtmlUtils
import utils.automationTag

/**
 * sectionIndex is used only in the automation tag; columnIndex, itemIndex and origin are passed
 * back on click.
 */
@Composable
fun renderSection(
    sectionIndex: Int,
    itemIndex: Int,
    columnIndex: Int,
    sectionData: AcademySeriesSectionItem,
    onSectionItemClick: (AcademySeriesSectionItem, Int, Int, MediaOrigin?) -> Unit,
    origin: MediaOrigin?,
) {
    // Starts at 1 and is overwritten after each title layout; the bottom spacer reads it, so a new
    // line count recomposes the card with the other spacing.
    val titleLineCount = remember { mutableIntStateOf(1) }
    // The pattern fills sectionIndex and columnIndex into its two %d slots, giving each card
    // position its own tag, e.g. section 0, column 3.
    val tag =
        HtmlUtils.format(
            "academy_card_section_%d_column_%d",
            sectionIndex,
            columnIndex
        )
    val colors = LocalAppColors.current
    val shapes = LocalAppShapes.current
    // Clip comes before clickable so the press indication stays inside the card shape. The click
    // passes columnIndex before itemIndex, the reverse of this function's parameter order.
    Column(
        modifier =
            Modifier
                .automationTag(tag)
                .width(AcademyDimens.sectionCardWidth)
                .background(colors.neutralLight, shapes.card)
                .clip(shapes.card)
                .clickable { onSectionItemClick(sectionData, columnIndex, itemIndex, origin) },
    ) {
        /** Image with the item count badge */
        renderSectionImage(sectionData.imageUrl, sectionData.itemCount)

        /** Progress Bar */
        SegmentedProgressBar(
            segmentSpacing = Spacing.tiny,
            height = AcademyDimens.progressBarHeight,
            activeColor = colors.progressFilled,
            inactiveColor = colors.progressTrack,
            itemsAmount = sectionData.itemCount,
            itemsCompletedAmount = sectionData.progress,
            animate = false,
        )
        // The title callback below is remembered without keys, so the same lambda is passed on
        // every recomposition; it writes the reported line count into titleLineCount.
        Spacer(Modifier.height(Spacing.medium))

        /** Title */
        renderSectionTitle(
            title = sectionData.title,
            onLineCountChanged = remember { { lineCount: Int -> titleLineCount.intValue = lineCount } },
        )
        Spacer(Modifier.height(Spacing.medium))

        /** Description */
        renderSectionDescription(sectionData.description)

        // Bottom spacing depends on how many lines the title takes
        Spacer(
            Modifier.height(
                if (titleLineCount.intValue <= 1) AcademyDimens.singleLineTitleSpacing else Spacing.medium
            )
        )
    }
}

/**
 * The fixed height makes the block take the same space whether the text has zero, one or two
 * lines; with no overflow set, text past two lines is clipped rather than ellipsized.
 */
@Composable
fun renderSectionDescription(description: String) {
    Text(
        text = description,
        modifier = Modifier.padding(horizontal = Spacing.medium).height(AcademyDimens.descriptionHeight),
        color = LocalAppColors.current.textSecondary,
        textAlign = TextAlign.Left,
        maxLines = 2,
        style = LocalRegularTypography.current.textSmall,
    )
}

/**
 * The background is rounded only on its start corners. Placement comes from the caller's modifier,
 * which here aligns the badge to the image's bottom end.
 */
@Composable
fun renderItemCountBadge(modifier: Modifier, itemCount: Int) {
    // Singular and plural labels
    val labelId = if (itemCount == 1) 2131960044 else 2131958911
    // Only a count of exactly 1 takes the first resource id; 0 and every other count take the
    // second. The count is also passed as the format argument.
    val colors = LocalAppColors.current
    Box(
        modifier =
            modifier
                .padding(bottom = Spacing.small)
                .background(
                    colors.badgeBackground,
                    RoundedCornerShape(topStart = CornerRadii.medium, bottomStart = CornerRadii.medium),
                ),
    ) {
        Spacer(Modifier.height(Spacing.small))
        Text(
            text = stringResource(labelId, itemCount),
            modifier =
                Modifier.padding(
                    start = Spacing.small,
                    top = Spacing.extraSmall,
                    end = Spacing.medium,
                    bottom = Spacing.extraSmall,
                ),
            color = colors.neutralLight,
            textAlign = TextAlign.Left,
            style = LocalSemiBoldTypography.current.textSmall,
        )
    }
}

/**
 * The badge is composed after the image, so it draws over it at the bottom end; only the image's
 * top corners are rounded.
 */
@Composable
fun renderSectionImage(imageUrl: String, itemCount: Int) {
    Box(modifier = Modifier.fillMaxWidth().height(AcademyDimens.sectionImageHeight)) {
        AsyncRemoteImage(
            modifier = Modifier.fillMaxSize(),
            url = imageUrl,
            shape = RoundedCornerShape(topStart = CornerRadii.medium, topEnd = CornerRadii.medium),
            placeholder = {},
        )
        renderItemCountBadge(Modifier.align(Alignment.BottomEnd), itemCount)
    }
}

/**
 * Reports the laid-out line count, which maxLines caps at two: a title that would wrap to three
 * lines reports 2 and ends in an ellipsis. The remembered callback captures only the first
 * onLineCountChanged passed in.
 */
@Composable
fun renderSectionTitle(title: String, onLineCountChanged: (Int) -> Unit) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = Spacing.medium),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        onTextLayout = remember { { result: TextLayoutResult -> onLineCountChanged(result.lineCount) } },
        style = LocalSemiBoldTypography.current.textMedium,
    )
}
