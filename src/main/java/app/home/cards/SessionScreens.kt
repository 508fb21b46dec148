/*
 * Renders the home screen's session section with Jetpack Compose. showGoSession shows shimmer
 * placeholders while its isPerformed flag is true; otherwise it shows a title above the card that
 * showGoCard picks. showGoCard uses goSession.isPerformed to choose between the resume info card
 * and a clickable next-session card. The click callbacks are only passed down, and colours, shapes
 * and typography all come from ThemeLocals composition locals, so these functions keep no state.
 * showEquipmentList and showTextList draw material chips with an overflow badge, and
 * showSessionCard draws a half-width tile meant to sit inside a Row.
 */
package app.home.cards

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.assessment.card.BaseCard
import app.assessment.card.InfoCard
import app.compose.screen.ThemeLocals
import app.pair.withTestTag
import app.sections.GoSession
import app.shimmer.ShimmerPlaceholder
import app.shimmer.shimmer
import app.ui.chip.LabelChip
import app.ui.dimens11.Dimens
import app.dimens.Dimens as AppDimens

/**
 * The isPerformed parameter is separate from goSession.isPerformed and only switches between the
 * loading skeleton and real content. Because the title is drawn only in the false branch,
 * showSessionsTitle receives false here.
 */
@Composable
fun showGoSession(
    goSession: GoSession,
    isPerformed: Boolean,
    onStartSessionButtonClick: () -> Unit,
    onStartLastSessionButtonClick: () -> Unit,
    onGoToSessionCardClick: () -> Unit
) {
    Column {
        if (isPerformed) {
            showSessionPlaceholder()
        } else {
            // Uses the same horizontal padding and spacer height as showSessionPlaceholder, so
            // swapping placeholder for content keeps the left edges lined up.
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingXs)) {
                showSessionsTitle(isPerformed)
                Spacer(modifier = Modifier.height(Dimens.spacingXs))
                showGoCard(
                    goSession,
                    onGoToSessionCardClick,
                    onStartSessionButtonClick,
                    onStartLastSessionButtonClick
                )
            }
        }
    }
}

/**
 * The callbacks are reordered here: onGoToSessionCardClick becomes the whole-card click (onFirst)
 * and onStartSessionButtonClick goes to the card content (onSecond). onStartLastSessionButtonClick
 * is used only when goSession.isPerformed is true.
 */
@Composable
fun showGoCard(
    goSession: GoSession,
    onGoToSessionCardClick: () -> Unit,
    onStartSessionButtonClick: () -> Unit,
    onStartLastSessionButtonClick: () -> Unit
) {
    if (goSession.isPerformed) {
        showBririRoCard(onClick = onStartLastSessionButtonClick)
    } else {
        showSessionItem(
            goSession = goSession,
            onFirst = onGoToSessionCardClick,
            onSecond = onStartSessionButtonClick
        )
    }
}

@Composable
fun showSessionPlaceholder() {
    // Two shimmer blocks stand in for the title and the card, with the title height first and the
    // card height second, separated by the same spacer the real layout uses.
    Column(modifier = Modifier.wrapContentHeight()) {
        ShimmerPlaceholder(
            modifier = Modifier.padding(horizontal = Dimens.spacingXs),
            height = Dimens.titlePlaceholderHeight
        )
        Spacer(modifier = Modifier.height(Dimens.spacingXs))
        ShimmerPlaceholder(
            modifier = Modifier.padding(horizontal = Dimens.spacingXs),
            height = AppDimens.cardPlaceholderHeight
        )
    }
}

@Composable
fun showEquipmentList(goSession: GoSession) {
    // The label has weight 1f, so it fills the leftover width and pushes the chips or the
    // placeholder text to the trailing edge.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.home_information),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(Dimens.itemSpacing)
                .withTestTag("international_next_session_equipment_label"),
            color = ThemeLocals.LocalColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = ThemeLocals.LocalLabelTypography.current.body
        )
        // The null-or-empty check guarantees that the let block gets a non-empty list; null and
        // empty both fall through to the placeholder text.
        if (!goSession.materials.isNullOrEmpty()) {
            goSession.materials?.let { materials ->
                Row(horizontalArrangement = Arrangement.SpaceBetween) {
                    // Lists of up to three items show every item, while longer lists show two
                    // chips and a count. For example, five materials give two chips and a badge
                    // reading +3, and exactly three materials give three chips with no badge.
                    if (materials.size > 3) {
                        showTextList(
                            list = materials.take(2),
                            showCount = true,
                            moreCount = materials.size - 2
                        )
                    } else {
                        showTextList(list = materials)
                    }
                }
            }
        } else {
            Text(
                text = stringResource(R.string.main_equipment_placeholder),
                modifier = Modifier
                    .background(
                        ThemeLocals.LocalColors.current.placeholderBackground,
                        ThemeLocals.LocalShapes.current.medium
                    )
                    .padding(Dimens.itemSpacing),
                color = ThemeLocals.LocalColors.current.textPrimary,
                textAlign = TextAlign.End,
                style = ThemeLocals.LocalPlaceholderTypography.current.body
            )
        }
    }
}

/**
 * The RowScope receiver is what allows weight(0.5f), so two of these tiles in one Row share its
 * width equally. sessionId goes to painterResource and must therefore be a drawable resource id.
 * third and fourth are the test tags for the first and second lines, and fifth is drawn on the
 * right in headline style.
 */
@Composable
fun RowScope.showSessionCard(
    sessionId: Int,
    first: String,
    second: String? = null,
    third: String,
    fourth: String = "",
    fifth: String
) {
    Column(
        modifier = Modifier
            .weight(0.5f)
            .heightIn(min = AppDimens.cardMinHeight)
            .background(
                ThemeLocals.LocalColors.current.surfaceVariant,
                ThemeLocals.LocalShapes.current.medium
            )
            .padding(Dimens.spacingXs)
    ) {
        Row(modifier = Modifier.fillMaxHeight()) {
            Column(modifier = Modifier.weight(1f)) {
                Icon(
                    painter = painterResource(sessionId),
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSize),
                    tint = ThemeLocals.LocalColors.current.textPrimary
                )
                Spacer(modifier = Modifier.height(Dimens.textSpacing))
                Text(
                    text = first,
                    modifier = Modifier.withTestTag(third),
                    color = ThemeLocals.LocalColors.current.textPrimary,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = ThemeLocals.LocalCardTypography.current.body
                )
                // When second is null, both its spacer and its text are skipped, so the card's
                // left column holds only the icon and the first line, and fourth is unused.
                if (second != null) {
                    Spacer(modifier = Modifier.height(Dimens.textSpacing))
                    Text(
                        text = second,
                        modifier = Modifier.withTestTag(fourth),
                        color = ThemeLocals.LocalColors.current.textSecondary,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        style = ThemeLocals.LocalLabelTypography.current.body
                    )
                }
            }
            // fillMaxHeight together with Center arrangement centres fifth vertically against
            // however tall the left column grows.
            Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Center) {
                Text(
                    text = fifth,
                    color = ThemeLocals.LocalColors.current.textPrimary,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = ThemeLocals.LocalCardTypography.current.headline
                )
            }
        }
    }
}

/**
 * Draws each string as a chip in a single Row, optionally followed by a square count badge. The
 * caller decides what list and moreCount contain; nothing here trims the list.
 */
@Composable
fun showTextList(
    modifier: Modifier = Modifier,
    list: List<String>,
    showCount: Boolean = false,
    moreCount: Int = 0
) {
    Row(modifier = modifier) {
        list.forEachIndexed { index, item ->
            LabelChip(
                text = item,
                height = AppDimens.chipSize,
                horizontalPadding = AppDimens.chipPadding,
                shape = ThemeLocals.LocalShapes.current.medium,
                backgroundColor = ThemeLocals.LocalColors.current.surfaceVariant,
                trailingContent = {}
            )
            // The spacer is added only between chips, not after the last one, so a one-item list
            // has no trailing gap.
            if (index < list.lastIndex) {
                Spacer(modifier = Modifier.width(Dimens.itemSpacing))
            }
        }
        // Square badge with the number of items left out
        if (showCount && moreCount != 0) {
            // This point is reached only when showCount is true and moreCount is nonzero; passing
            // showCount with a count of 0 draws no badge. The leading spacer matches the gap
            // between chips.
            Spacer(modifier = Modifier.width(Dimens.itemSpacing))
            // chipSize is used for both width and height, which makes the badge square and as tall
            // as the chips.
            BaseCard(
                modifier = Modifier.width(AppDimens.chipSize).height(AppDimens.chipSize),
                backgroundColor = ThemeLocals.LocalColors.current.surfaceVariant,
                shape = ThemeLocals.LocalShapes.current.medium
            ) {
                Text(text = "+$moreCount")
            }
        }
    }
}

/**
 * The whole card is clickable through onFirst. onSecond is only forwarded to
 * NextSessionCardContent, which also reads goSession to fill the card.
 */
@Composable
fun showSessionItem(
    modifier: Modifier = Modifier,
    goSession: GoSession,
    onFirst: () -> Unit,
    onSecond: () -> Unit
) {
    BaseCard(
        modifier = modifier
            .fillMaxWidth()
            .withTestTag("international_next_session_card"),
        backgroundColor = ThemeLocals.LocalColors.current.cardBackground,
        onClick = onFirst
    ) {
        NextSessionCardContent(goSession, onSecond)
    }
}

/**
 * Wraps InfoCard with the resume title and description strings and fixed test tags for the card,
 * title and subtitle. The caller's modifier is extended, not replaced.
 */
@Composable
fun showBririRoCard(modifier: Modifier = Modifier, onClick: () -> Unit) {
    InfoCard(
        modifier = modifier.withTestTag("sword_go_card"),
        title = stringResource(R.string.main_resume),
        subtitle = stringResource(R.string.main_resume_description),
        onClick = onClick,
        titleTestTag = "sword_go_card_title",
        subtitleTestTag = "sword_go_card_subtitle",
        backgroundColor = ThemeLocals.LocalColors.current.cardBackground
    )
}

/**
 * The boolean parameter turns the shimmer effect on the title on or off, using the small theme
 * shape.
 */
@Composable
fun showSessionsTitle(mutableStateOf: Boolean) {
    Text(
        text = stringResource(R.string.sessions_screen_title),
        modifier = Modifier
            .shimmer(mutableStateOf, ThemeLocals.LocalShapes.current.small)
            .withTestTag("international_sessions_title"),
        color = ThemeLocals.LocalColors.current.textHeadline,
        style = ThemeLocals.LocalTitleTypography.current.title
    )
}
