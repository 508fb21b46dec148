/*
 * Renders the session-details overview card from a nullable SessionResult and a nullable duration.
 * SessionOverviewCard shows a shimmer placeholder while loading and otherwise a card. Inside the
 * card, showProgress picks ExpandableStatsRow (completed-of-total counts, or EmptyState when the
 * total is not positive); otherwise it picks SessionStatsCard (a star percentage). Both paths end
 * in SessionDetailRow, which draws a background label beneath a row of StarsSection and
 * SessionSummaryItem, and gives that row one combined screen-reader description.
 * SessionSummaryItem stacks duration, fatigue and pain StatusColumn entries, and each falls back
 * to "-" when its data is missing.
 */
package app.session.ui2

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.assessment.card.StarsSection
import app.compose.screen.ThemeLocals
import app.onboarding.ui.AppUtils
import app.pair.withTestTag
import app.referral.ui.ResourceTimeUtils
import app.session.dimens.SessionDetailsDimens
import app.session.stars.toPercent
import app.ui.button.IconTextButton
import app.ui.card.AppCard
import app.ui.dimens11.Dimens
import app.ui.feedback2.TitleWithSubtitles
import exercise.results.SessionResult
import shimmer.ShimmerPlaceholder
import shimmer.shimmer

@Composable
fun SessionSummaryItem(
    modifier: Modifier = Modifier,
    sessionResult: SessionResult?,
    duration: Int?
) {
    // Durations of 60 or more are shown as whole hours, truncated rather than rounded. For
    // example, 135 becomes 2.25f and then "2"; 59 stays "59".
    val durationText = when {
        duration == null -> "-"
        duration >= 60 -> (duration / 60f).toInt().toString()
        else -> duration.toString()
    }

    // The unit label must follow the same thresholds as durationText above, or a value such as 120
    // would read "2" with the minutes string.
    val durationSubtitle = when {
        duration == null -> stringResource(R.string.minutes)
        duration >= 60 -> stringResource(R.string.hours)
        else -> stringResource(R.string.minutes)
    }

    Column(modifier = modifier.padding(top = Dimens.spacingLarge)) {
        // The clock icon is tinted only while the duration is unknown
        StatusColumn(
            icon = R.drawable.clock,
            title = durationText,
            subtitle = durationSubtitle,
            colorFilter = if (duration == null) ColorFilter.tint(ThemeLocals.colors.current.iconInactive) else null
        )

        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        // getDrawableRes and getOptionRes map the recorded value to a drawable and a string
        // resource. With no fatigue entry, a default icon and "-" are shown instead.
        val fatigueIcon = sessionResult?.fatigue?.value?.getDrawableRes() ?: R.drawable.face_smile
        val fatigueText = sessionResult?.fatigue?.let { LocalContext.current.getString(it.value.getOptionRes()) } ?: "-"

        StatusColumn(
            icon = fatigueIcon,
            title = fatigueText,
            subtitle = stringResource(R.string.fatigue)
        )

        Spacer(modifier = Modifier.height(Dimens.spacingMedium))

        // Pain follows the fatigue pattern above, but its fallback icon is a different drawable.
        val painIcon = sessionResult?.pain?.value?.getDrawableRes() ?: R.drawable.ic_stars_empty
        val painText = sessionResult?.pain?.let { LocalContext.current.getString(it.value.getOptionRes()) } ?: "-"

        StatusColumn(
            icon = painIcon,
            title = painText,
            subtitle = stringResource(R.string.pain)
        )
    }
}

/**
 * Shown by ExpandableStatsRow in place of the stats row when totalCount is not positive.
 */
@Composable
fun EmptyState() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The drawable and string here are referenced by raw resource IDs, not R fields.
        Image(
            painter = painterResource(2131231745),
            contentDescription = null,
            modifier = Modifier.size(SessionDetailsDimens.emptyStateImageSize)
        )
        Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        Text(
            text = stringResource(2131968819),
            color = ThemeLocals.colors.current.textPrimary,
            style = ThemeLocals.boldTypography.current.body
        )
        Spacer(modifier = Modifier.height(Dimens.spacingLarge))
        // Adds the formatted message with one bolded word below the empty-state title.
        HighlightedMessage()
    }
}

/**
 * Used as the background slot of SessionDetailRow. While showShimmer is true, the shimmer modifier
 * is applied with the theme's medium shape.
 */
@Composable
fun StatusLabel(showShimmer: Boolean) {
    Text(
        text = stringResource(2131969170),
        modifier = Modifier.shimmer(showShimmer, ThemeLocals.shapes.current.medium),
        color = ThemeLocals.colors.current.textPrimary,
        style = ThemeLocals.semiBoldTypography.current.title
    )
}

/**
 * Both branches build identical rows and differ only in the title string resource chosen by
 * isExpanded. The subtitle is the star percentage and the icon slot is "%". For example, a percent
 * of 80 gives subtitle "80" and icon "%". With no stars, these become "-" and "".
 */
@Composable
fun SessionStatsCard(
    sessionResult: SessionResult?,
    duration: Int?,
    isExpanded: Boolean,
    onClick: () -> Unit,
    hideShareButton: Boolean,
    showLabelShimmer: Boolean
) {
    if (isExpanded) {
        val stars = sessionResult?.stars
        // percent can be null, and starLevel receives it as is, so the null case has to be handled
        // there.
        val percent = stars?.toPercent()
        val label = AppUtils.starLevel(percent)
        val prefix = stringResource(R.string.stars_label)
        val value1 = percent?.toString() ?: "-"
        // The "%" suffix depends on stars being present, not on percent, so both values stay blank
        // together only when stars is null.
        val value2 = if (sessionResult?.stars != null) "%" else ""
        SessionDetailRow(
            sessionResult = sessionResult,
            duration = duration,
            starLevel = label,
            title = prefix,
            subtitle = value1,
            icon = value2,
            onClick = onClick,
            background = { StatusLabel(showLabelShimmer) },
            hideShareButton = hideShareButton
        )
    } else {
        val stars = sessionResult?.stars
        val percent = stars?.toPercent()
        val label = AppUtils.starLevel(percent)
        // Collapsed-state title, taken from a raw resource ID.
        val prefix = stringResource(2131968451)
        val value1 = percent?.toString() ?: "-"
        val value2 = if (sessionResult?.stars != null) "%" else ""
        SessionDetailRow(
            sessionResult = sessionResult,
            duration = duration,
            starLevel = label,
            title = prefix,
            subtitle = value1,
            icon = value2,
            onClick = onClick,
            background = { StatusLabel(showLabelShimmer) },
            hideShareButton = hideShareButton
        )
    }
}

/**
 * No onClick is passed to SessionDetailRow here, so it never shows the share button and uses the
 * smaller bottom padding. showLabel decides whether the StatusLabel background is drawn at all.
 */
@Composable
fun ExpandableStatsRow(
    showLabel: Boolean,
    sessionResult: SessionResult?,
    duration: Int?,
    totalCount: Int,
    completedCount: Int,
    starLevel: Int,
    hideShareButton: Boolean,
    showLabelShimmer: Boolean
) {
    if (totalCount > 0) {
        // The completed count is the subtitle and "/total" is the icon slot, so completedCount 3
        // and totalCount 5 read as "3" and "/5".
        val starsLabel = "/$totalCount"
        SessionDetailRow(
            sessionResult = sessionResult,
            duration = duration,
            starLevel = starLevel,
            title = stringResource(2131961187),
            subtitle = completedCount.toString(),
            icon = starsLabel,
            background = {
                if (showLabel) {
                    StatusLabel(showLabelShimmer)
                }
            },
            hideShareButton = hideShareButton
        )
    } else {
        EmptyState()
    }
}

@Composable
fun HighlightedMessage() {
    // The highlight word is both the format argument and the text searched for, so the bold range
    // covers exactly the inserted word.
    val highlightWord = stringResource(2131969214)
    // The index and fullText must come from the same resource and arguments so that the offset
    // lines up with the appended text.
    val startIndex = ResourceTimeUtils.indexOfInResource(
        2131968818,
        arrayOf(highlightWord),
        highlightWord
    )

    val fullText = ResourceTimeUtils.getStringOrEmpty(
        2131968818,
        arrayOf(highlightWord)
    )

    val annotated = buildAnnotatedString {
        append(fullText)
        // A negative index means the word was not found, and the text is then shown without bold
        // styling.
        if (startIndex >= 0) {
            // The end offset is exclusive. A word of length 5 found at index 10 is bolded over
            // offsets 10 to 15.
            val endIndex = startIndex + highlightWord.length
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.SemiBold),
                start = startIndex,
                end = endIndex
            )
        }
    }

    Text(
        text = annotated,
        color = ThemeLocals.colors.current.textPrimary,
        style = ThemeLocals.regularTypography.current.body
    )
}

/**
 * While isLoading is true, none of the other arguments are used. isExpanded and onClick reach only
 * the SessionStatsCard path, and showLabel, totalCount, completedCount and starLevel reach only
 * the ExpandableStatsRow path.
 */
@Composable
fun SessionOverviewCard(
    isLoading: Boolean,
    sessionResult: SessionResult?,
    showLabel: Boolean,
    duration: Int?,
    totalCount: Int,
    completedCount: Int,
    starLevel: Int,
    showProgress: Boolean,
    isExpanded: Boolean,
    hideShareButton: Boolean,
    showLabelShimmer: Boolean,
    onClick: () -> Unit
) {
    Column {
        if (isLoading) {
            ShimmerPlaceholder(height = SessionDetailsDimens.placeholderHeight)
        } else {
            // The test tag is applied before fillMaxWidth so that UI tests can find the card by
            // this name.
            AppCard(Modifier.withTestTag("session_details_session_overview_card").fillMaxWidth()) {
                if (showProgress) {
                    ExpandableStatsRow(
                        showLabel,
                        sessionResult,
                        duration,
                        totalCount,
                        completedCount,
                        starLevel,
                        hideShareButton,
                        showLabelShimmer
                    )
                } else {
                    SessionStatsCard(
                        sessionResult,
                        duration,
                        isExpanded,
                        onClick,
                        hideShareButton,
                        showLabelShimmer
                    )
                }
            }
        }
    }
}

/**
 * title, subtitle and icon are passed to StarsSection and also spoken in the description. A
 * non-null onClick enables the share button area and increases the row's bottom padding.
 */
@Composable
fun SessionDetailRow(
    sessionResult: SessionResult?,
    duration: Int?,
    starLevel: Int,
    title: String,
    subtitle: String,
    icon: String,
    onClick: (() -> Unit)? = null,
    background: @Composable () -> Unit,
    hideShareButton: Boolean
) {
    val durationText = when {
        duration == null -> stringResource(R.string.duration_label) + ": HYPHEN"
        // Integer division truncates, so 135 gives "2" hours, and any value under 60 is shown in
        // minutes.
        duration >= 60 -> stringResource(R.string.duration_label) + ": " +
                (duration / 60).toString() + " " +
                stringResource(R.string.hours)
        else -> stringResource(R.string.duration_label) + ": " +
                duration.toString() + " " +
                stringResource(R.string.minutes)
    }

    val fatigueText = stringResource(R.string.fatigue) + ": " +
            (sessionResult?.fatigue?.let { LocalContext.current.getString(it.value.getOptionRes()) } ?: "-")

    val painText = stringResource(R.string.pain) + ": " +
            (sessionResult?.pain?.let { LocalContext.current.getString(it.value.getOptionRes()) } ?: "-")

    // Read out by screen readers in place of the row's children
    val accessibilityText = "$title " +
            subtitle + " $icon, $durationText" +
            ", $fatigueText, $painText"

    // Because the Box stacks its children, background() is drawn first and sits beneath the
    // content column.
    Box(modifier = Modifier.fillMaxSize()) {
        background()
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.End
        ) {
            // clearAndSetSemantics replaces the children's own semantics, so screen readers hear
            // only accessibilityText. focusable lets the row receive focus as one element.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .focusable()
                    .clearAndSetSemantics { contentDescription = accessibilityText }
                    .padding(horizontal = Dimens.spacingMedium)
                    .padding(
                        top = SessionDetailsDimens.contentVerticalPadding,
                        bottom = if (onClick == null) SessionDetailsDimens.contentVerticalPadding else Dimens.spacingLarge
                    ),
                horizontalArrangement = Arrangement.Center
            ) {
                StarsSection(
                    Modifier.size(SessionDetailsDimens.starsSectionSize),
                    starLevel,
                    SessionDetailsDimens.starSize,
                    SessionDetailsDimens.starSpacing,
                    title,
                    subtitle,
                    icon
                )
                Spacer(modifier = Modifier.width(Dimens.spacingSmall))
                SessionSummaryItem(sessionResult = sessionResult, duration = duration)
            }
            // When hideShareButton is true, the padded Box is still laid out, so space for the
            // padding remains even without the button.
            if (onClick != null) {
                Box(modifier = Modifier.padding(Dimens.spacingMedium)) {
                    if (!hideShareButton) {
                        IconTextButton(
                            testTag = "session_details_session_overview_card_share_button",
                            iconRes = 2131231294,
                            textRes = 2131953405,
                            backgroundColor = ThemeLocals.colors.current.buttonBackground,
                            shape = ThemeLocals.shapes.current.small,
                            iconSize = Dimens.spacingLarge,
                            textStyle = ThemeLocals.mediumTypography.current.body,
                            maxLines = 2,
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * The icon is decorative, with no content description. The subtitle is lowercased before display,
 * the title is limited to one line and the subtitle to two. Only the duration entry passes a
 * colorFilter.
 */
@Composable
fun StatusColumn(
    icon: Int,
    title: String,
    subtitle: String,
    colorFilter: ColorFilter? = null
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(SessionDetailsDimens.statusIconSize),
            colorFilter = colorFilter
        )
        Spacer(modifier = Modifier.width(Dimens.spacingExtraSmall))
        TitleWithSubtitles(
            title = title,
            titleStyle = ThemeLocals.semiBoldTypography.current.body,
            subtitle = subtitle.lowercase(),
            subtitleStyle = ThemeLocals.regularTypography.current.caption,
            textAlign = TextAlign.Start,
            titleMaxLines = 1,
            subtitleMaxLines = 2
        )
    }
}
