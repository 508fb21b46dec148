/*
 * Draws a home-screen on-call card whose layout switches on three flags passed down from
 * HomeOnCallCard. HomeOnCallCard wraps everything in one padded, card-clipped, clickable box and
 * hands the values to OnCallCardContent, which stacks a status row, a title with an optional help
 * button, and an optional conversation row. The same click lambda reaches both the whole card and
 * the help button. The private text helpers read colors and typography from ThemeLocals, so the
 * card must be composed inside a tree that provides those locals.
 */
package app.animation2

import com.talratix.guarda.R
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.pair.clickableIf
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.animation2.AnimatedLabelContent
import styling.ShapedTextStyle
import oncall.CardDimens
import divider.HorizontalLine
import tag.Tag

/**
 * Conversation row shown under the main content: a thin divider, then an icon, a label and a body
 * line, then a count badge and a chevron. Its only caller passes just totalCount and bodyRes, so
 * the icon and label always come from the defaults.
 */
@Composable
private fun ConversationCard(
        textId: Int = R.drawable.app_giskard_filled_m,
        label: Int = app.onboarding3.R.string.clear_and_concise_answers,
        totalCount: Int,
        bodyRes: String
    ) {
        HorizontalLine(
            thickness = CardDimens.lineWidth,
            color = ThemeLocals.LocalAppColors.current.lineColor
        )
        Row(
            Modifier
                .testTag("home_on_call_card_open_conversation_view")
                .padding(Dimens.sizeGap16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(textId),
                contentDescription = "",
                modifier = Modifier.width(CardDimens.iconSize).height(CardDimens.iconSize)
            )
            Spacer(modifier = Modifier.width(CardDimens.iconSpacing))
            // Weight 1f makes this column take all width left after the icon, so the badge and
            // chevron stay pinned to the end however long the body text is.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Subtitle(label)
                Description(bodyRes)
            }
            // Badge collapses itself when the count is not positive, and only the fixed 8 gap then
            // separates the text column from the chevron.
            Badge(count = totalCount)
            Spacer(Modifier.width(Dimens.sizeGap8))
            Image(
                painter = painterResource(app.R.drawable.app_chevron_small_right_outlined_s),
                contentDescription = null,
                modifier = Modifier
                    .size(CardDimens.iconEndSize)
            )
        }
    }

/**
 * Image that scales to fill the height it is given, keeping its aspect ratio. Callers choose the
 * size and position through the modifier.
 */
@Composable
private fun CardIcon(
        modifier: Modifier,
        textId: Int
    ) {
        Image(
            painter = painterResource(
                textId
            ), contentDescription = "", modifier = modifier,
            contentScale = ContentScale.FillHeight
        )
    }

/**
 * Main text line of the card, with end padding so it does not run up to the avatar beside it.
 */
@Composable
private fun Title(
        labelRes: Int
    ) {
        Text(
            text = stringResource(labelRes),
            color = ThemeLocals.LocalAppColors.current.textColor,
            style = ThemeLocals.LocalTypography.current.bodyMedium,
            modifier = Modifier.padding(end = CardDimens.titleBottomPadding)
        )
    }

/**
 * Entry point of the card. title, description and subtitle are string resource ids, icon is used
 * as the badge count, and subtitleIcon is the conversation body text. requestCount is read as a
 * string resource id for the button label, and null drops the button. The whole card is clickable
 * and runs onCallCardClick, and the help button runs the same lambda.
 */
@Composable
fun HomeOnCallCard(
    modifier: Modifier,
    direction: Boolean,
    openDirection: Boolean,
    icon: Int,
    // default string resource ids
    title: Int = 2131966951,
    description: Int = 2131966950,
    requestCount: Int?,
    subtitle: Int = 2131966974,
    subtitleIcon: String,
    avatar: Int,
    orientation: Boolean,
    onCallCardClick: () -> Unit
) {
   // Padding is applied before the clip, so the card shape is inset from the screen edges and the
   // click area is the clipped card only.
   Box(
        modifier = Modifier
            .padding(horizontal = Dimens.sizeGap16)
            .clip(ThemeLocals.LocalShapes.current.card)
            .clickableIf(onClick = onCallCardClick)
    ) {
        // This inner Box lets the avatar overlay the column content. The caller's modifier is
        // applied only to the column, not to the padded outer box.
        Box {
            Column(modifier = modifier.testTag("home_on_call_card")) {
            OnCallCardContent(
                direction = direction,
                openDirection = openDirection,
                icon = icon,
                title = title,
                description = description,
                requestCount = requestCount,
                subtitle = subtitle,
                subtitleIcon = subtitleIcon,
                avatar = avatar,
                orientation = orientation,
                onClick = onCallCardClick
            )
            }
            // The avatar is drawn exactly once. When openDirection is false it floats at the
            // centre-end of the card, and when it is true OnCallCardContent puts it inline at
            // badge height instead.
            if (!openDirection) {
                CardIcon(
                    Modifier.align(Alignment.CenterEnd),
                    avatar
                )
            }
        }
    }
}

/**
 * Arranges the card body from the flags. For example, openDirection=true with orientation=true
 * gives an inline avatar, no tag, a wide button and the conversation row. With both false you get
 * an overlaid avatar, the tag, a narrow button and no conversation row.
 */
@Composable
private fun OnCallCardContent(
    direction: Boolean,
    openDirection: Boolean,
    icon: Int,
    title: Int,
    description: Int,
    requestCount: Int?,
    subtitle: Int,
    subtitleIcon: String,
    avatar: Int,
    orientation: Boolean,
    onClick: () -> Unit,
) {
    // One 12 gap is reused for the top spacing, the column's start inset and the space below the
    // button, so changing it moves all three together.
    val compactTopGap = Dimens.sizeGap12
    Spacer(modifier = Modifier.height(compactTopGap))
    // The card's title is drawn as the heading and subtitle as the tag text.
    CardStatus(
        icon = title,
        title = subtitle,
        orientation = orientation,
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.weight(1f).padding(start = compactTopGap),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(compactTopGap))
            Title(description)
            // The two branches are exclusive, so exactly one gap of dividerSpacing or sizeGap13
            // sits under the title.
            if (openDirection) {
                Spacer(modifier = Modifier.height(CardDimens.dividerSpacing))
            }
            if (!openDirection) {
                Spacer(modifier = Modifier.height(Dimens.sizeGap13))
            }
            // The button is enabled by direction, not openDirection, so it can be visible yet
            // disabled.
            if (requestCount != null) {
                HelpFromSpecialistButton(
                    isWideLayout = orientation,
                    isOpenDirection = direction,
                    label = stringResource(requestCount),
                    onClick = onClick
                )
                Spacer(modifier = Modifier.height(compactTopGap))
            }
        }

        if (openDirection) {
            CardIcon(
                Modifier.height(CardDimens.badgeSize),
                avatar
            )
        }
    }
    // The conversation row appears only when both flags are true.
    if (openDirection && orientation) {
        ConversationCard(
            totalCount = icon,
            bodyRes = subtitleIcon
        )
    }
}

/**
 * Top row with the heading at the start and, when orientation is false, an outlined tag pushed to
 * the far end by SpaceBetween.
 */
@Composable
private fun CardStatus(
    @StringRes icon: Int,
    @StringRes title: Int,
    orientation: Boolean,
) {
    Row(Modifier.fillMaxWidth().padding(start = Dimens.sizeGap12), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
        Heading(label = icon)
        if (!orientation) {
            Tag(
                borderColor = ThemeLocals.LocalAppColors.current.lineColor,
                text = stringResource(title),
                textColor = ThemeLocals.LocalAppColors.current.labelTextColor,
                textStyle = ThemeLocals.LocalLabelTypography.current.bodySmall
            )
        }
    }
}

/**
 * Outlined help button. Its width is the wide or narrow card dimension depending on isWideLayout,
 * and its height is fixed at the 40 gap.
 */
@Composable
private fun HelpFromSpecialistButton(
    isWideLayout: Boolean,
    isOpenDirection: Boolean,
    label: String,
    onClick: () -> Unit,
) {
    OutlinedTextButton(
        modifier = Modifier.testTag("home_on_call_card_help_from_specialist_button"),
        text = label,
        direction = if (isWideLayout) CardDimens.helpWidthWide else CardDimens.helpWidthNarrow,
        style = ShapedTextStyle(
            shape = ThemeLocals.LocalShapes.current.radiusM,
            textStyle = ThemeLocals.LocalSubtitleTypography.current.bodyMedium,
            height = Dimens.sizeGap40
        ),
        enabled = isOpenDirection,
        onClick = onClick
    )
}

/**
 * Count badge whose colors default to the theme's badge background and badge text colors.
 */
@Composable
private fun Badge(
    count: Int,
    background: Color = ThemeLocals.LocalAppColors.current.badgeBackground,
    content: Color = ThemeLocals.LocalAppColors.current.badgeText
) {
    // Counts of zero or less animate the badge out, and a count of 3, for example, shows it.
    AnimatedVisibility(visible = count > 0) {
        // The text color's packed value is converted to Long and passed as key, while the
        // background color goes in as color.
        with(
            AnimatedLabelContent(
                count = count,
                key = content.value.toLong(),
                color = background
            )
        ) { Content() }
    }
}

/**
 * Body line of the conversation row, drawn from a plain string rather than a resource id.
 */
@Composable
private fun Description(
    text: String
) {
    Text(
        text = text,
        color = ThemeLocals.LocalAppColors.current.textColor,
        style = ThemeLocals.LocalTypography.current.bodySmall
    )
}

/**
 * Label of the conversation row, resolved from a string resource id.
 */
@Composable
private fun Subtitle(
    title: Int
) {
    Text(
        text = stringResource(title),
        color = ThemeLocals.LocalAppColors.current.textColor,
        style = ThemeLocals.LocalSubtitleTypography.current.bodyMedium
    )
}

/**
 * Heading of the status row. It uses the same style as Subtitle but is kept as a separate
 * function.
 */
@Composable
private fun Heading(
    label: Int
) {
    Text(
        text = stringResource(label),
        color = ThemeLocals.LocalAppColors.current.textColor,
        style = ThemeLocals.LocalSubtitleTypography.current.bodyMedium
    )
}
