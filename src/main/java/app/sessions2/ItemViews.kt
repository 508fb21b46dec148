/*
 * Builds the Compose pieces that show one SessionItem: a clickable card whose row holds two
 * equal-width badges, one for the item's color and one for its duration, plus a tag list that
 * either shows an empty message or a header followed by tag images with an overflow counter. The
 * badges and the counter draw inside StarsSection with the theme's medium shape. Colors, shapes
 * and typography are read from the ThemeLocals composition locals.
 */
package app.sessions2

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.assessment.card.StarsSection
import app.dimens.Dimens
import app.ui.dimens11.Dimens as Dimens11
import app.ui.image.AsyncImageWithBackground
import format.toDurationLabel
import model.SessionItem
import strings.formattedArgumentIndex
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalPrimaryTypography
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTertiaryTypography

/**
 * Shows a localized sentence containing the duration label in body style and accent color, and
 * gives only the label the headline font size, weight and style.
 */
@Composable
fun ShowNumberedLabel(
    modifier: Modifier,
    value: Int,
) {
    // Position of the formatted value inside the localized sentence, so only that part gets the headline style
    val valueStart = formattedArgumentIndex(
        2131968053,
        arrayOf(value.toDurationLabel()),
        value.toDurationLabel()
    )
    // The span starts at valueStart and runs for the label's length. For example, a 4-character
    // label found at index 7 is styled from 7 up to 11, exclusive. The same resource id and
    // argument are used here as in the index lookup, so the offset matches the appended text.
    val text = buildAnnotatedString {
        append(stringResource(2131968053, value.toDurationLabel()))
        val headline = LocalPrimaryTypography.current.headline
        addStyle(
            SpanStyle(
                fontSize = headline.fontSize,
                fontWeight = headline.fontWeight,
                fontStyle = headline.fontStyle,
            ),
            valueStart,
            value.toDurationLabel().length + valueStart,
        )
    }
    // The accent color applies to the whole sentence, not only to the styled span.
    Text(
        text = text,
        style = LocalSecondaryTypography.current.body,
        color = LocalAppColors.current.accentText,
        modifier = modifier,
    )
}

/**
 * Badge whose text is followed by the numbered duration sentence. It fills whatever size its
 * parent gives it, so its width and height come from the caller's Box.
 */
@Composable
fun ShowTaggedBadge(
    color: Color,
    text: String,
    number: Int,
) {
    StarsSection(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        color = color,
        shape = LocalAppShapes.current.medium,
        content = {
            Row {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it.
                Image(painter = painterResource(2131231570), contentDescription = null)
                Text(text = text)
                ShowNumberedLabel(modifier = Modifier, value = number)
            }
        },
    )
}

/**
 * Uses the same frame as ShowTaggedBadge, but with a different icon and a plain value string
 * instead of the styled sentence.
 */
@Composable
fun ShowLabeledBadge(
    color: Color,
    label: String,
    value: String,
) {
    StarsSection(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        color = color,
        shape = LocalAppShapes.current.medium,
        content = {
            Row {
                Image(painter = painterResource(2131231533), contentDescription = null)
                Text(text = label)
                Text(text = value)
            }
        },
    )
}

@Composable
fun ShowClickableItemCard(
    modifier: Modifier,
    item: SessionItem?,
    clickEvent: () -> Unit
) {
    // A null item emits nothing, so the modifier and the click handler go unused and the card
    // takes no space.
    if (item != null) {
        StarsSection(
            modifier = modifier,
            onClick = clickEvent,
        ) {
            ShowItemDetails(item)
        }
    }
}

@Composable
fun ShowItemDetails(item: SessionItem) {
    // The row has a fixed height. Because both boxes have weight 1f, the two badges split the
    // width left after the gap equally.
    Row(
        modifier = Modifier.fillMaxWidth().height(Dimens.rowHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            // The color is shown in its plain string form, with no formatting.
            ShowLabeledBadge(
                color = LocalAppColors.current.badgeBackground,
                label = stringResource(R.string.item_color_label),
                value = item.color.toString(),
            )
        }
        Spacer(modifier = Modifier.width(Dimens11.itemGap))
        Box(modifier = Modifier.weight(1f)) {
            ShowTaggedBadge(
                color = LocalAppColors.current.badgeBackground,
                text = stringResource(R.string.item_duration_label),
                number = item.duration,
            )
        }
    }
}

/**
 * Shows a centered empty-tags message when there are no tags. Otherwise it shows a header with the
 * tag images on the same row.
 */
@Composable
fun ShowTagList(item: SessionItem) {
    val labels = item.tags
    if (labels.isEmpty()) {
        Text(
            text = stringResource(R.string.label_seances_empty_tags),
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.labelPadding),
            style = LocalTertiaryTypography.current.body,
            color = LocalAppColors.current.secondaryText,
            textAlign = TextAlign.Center
        )
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.related_tags_label),
                modifier = Modifier.padding(vertical = Dimens.labelPadding),
                style = LocalSecondaryTypography.current.body,
                color = LocalAppColors.current.secondaryText,
            )
            // More than three tags: show the first two and a counter for the rest
            if (labels.size > 3) {
                // Five tags give two images and a counter reading +3. Exactly three tags fall to
                // the else branch and show all three with no counter.
                ShowTagRow(labels = labels.take(2), showPlus = true, extraCount = labels.size - 2)
            } else {
                ShowTagRow(labels = item.tags)
            }
        }
    }
}

@Composable
fun ShowTagRow(
    modifier: Modifier = Modifier,
    labels: List<String>,
    showPlus: Boolean = false,
    extraCount: Int = 0,
) {
    Row(modifier = modifier) {
        // A gap goes only between images and never after the last one, so n tags produce n-1
        // spacers.
        labels.forEachIndexed { index, tag ->
            AsyncImageWithBackground(
                tag = tag,
                size = Dimens.imageSize,
                padding = Dimens.imagePadding,
                shape = LocalAppShapes.current.medium,
                backgroundColor = LocalAppColors.current.imageBackground,
            )
            if (index < labels.lastIndex) {
                Spacer(modifier = Modifier.width(Dimens11.itemGap))
            }
        }
        // The counter appears only when it is requested and non-zero. It gets its own leading gap
        // and is drawn as a square the size of a tag image.
        if (showPlus && extraCount != 0) {
            Spacer(modifier = Modifier.width(Dimens11.itemGap))
            StarsSection(
                modifier = Modifier.width(Dimens.imageSize).height(Dimens.imageSize),
                color = LocalAppColors.current.counterBackground,
                shape = LocalAppShapes.current.medium,
                content = {
                    Text(text = "+$extraCount")
                },
            )
        }
    }
}

/**
 * Wraps a drawable chosen by the caller in a surface-colored section with top and bottom padding.
 */
@Composable
fun ShowIconMessage(imgId: Int) {
    Column(
        modifier = Modifier.padding(top = Dimens11.sectionTop, bottom = Dimens11.sectionBottom),
    ) {
        StarsSection(
            color = LocalAppColors.current.surface,
            shape = LocalAppShapes.current.medium,
            content = {
                Image(painter = painterResource(imgId), contentDescription = null)
            },
        )
    }
}

/**
 * Shows a header text on the left and an image pushed to the far right by SpaceBetween.
 */
@Composable
fun ShowErrorPlaceholder() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.home_selection_header),
            style = LocalPrimaryTypography.current.title,
            color = LocalAppColors.current.primaryText,
        )
        Image(
            painter = painterResource(R.drawable.local),
            contentDescription = ""
        )
    }
}
