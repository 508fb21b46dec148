/*
 * Builds a bordered recommendation panel from a header item followed by a list of sections. Finder
 * panels show cards built from ProgramDetailsPhase entries. Other panels show slot lists built
 * from resource-id goals. Panels that are neither hero nor finder add a nudge message with one
 * bolded phrase. Throughout, the panel's isLoading flag is passed to children as their isHero
 * flag, so it alone decides whether shimmer is drawn below the panel level.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.booking.ui.SlotListScreen
import app.goals.ProgramDetailsPhase
import app.program.wizard.LocalSyraLiaStrings
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalSectionTypography
import app.ui.dimens11.Dimens as Spacing
import app.ui.image.RemoteImage
import app.ui.modifier.drawBorder
import app.ui.recommendation.RecommendationDimens
import app.ui.resources.formattedStringResource
import app.ui.resources.indexOfFormatArgument
import goal.ProgramGoalSessionGoalItem
import shimmer.shimmer

/**
 * Draws a rounded card with an icon-and-title header and then the body. Each content lambda is
 * called in list order inside a horizontally padded column. A null list leaves the body empty but
 * keeps the header and spacer.
 */
@Composable
fun RecommendationSection(
    modifier: Modifier,
    isHero: Boolean,
    title: String,
    imageUrl: String,
    content: List<@Composable () -> Unit>?,
) {
    val backgroundColor = if (isHero) LocalAppColors.current.surface else LocalAppColors.current.surfaceVariant
    Column(
        modifier = modifier
            .background(backgroundColor, LocalAppShapes.current.cardShape)
            .shimmer(isHero, LocalAppShapes.current.cardShape)
            .padding(Spacing.sizeSixteen),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RemoteImage(
                modifier = Modifier.size(RecommendationDimens.sectionIconSize),
                url = imageUrl,
                shape = LocalAppShapes.current.iconShape,
                contentScale = ContentScale.Crop,
            )
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = Spacing.sizeSixteen),
                color = LocalAppColors.current.secondary,
                style = LocalSectionTypography.current.bodyMedium,
            )
        }
        Spacer(modifier = Modifier.height(Spacing.spacingSmall))
        Column(modifier = Modifier.padding(horizontal = Spacing.sizeSixteen)) {
            content?.forEach { it() }
        }
    }
}

@Composable
fun OnboardingRecommendationPanels(
    modifier: Modifier = Modifier,
    isFinder: Boolean = false,
    isHero: Boolean,
    isLoading: Boolean = false,
    title: String?,
    recommendation: String,
    textRecommendations: List<ProgramDetailsPhase>? = null,
    exerciseRecommendations: List<ProgramGoalSessionGoalItem>,
) {
    // The border inset is spacingNone only when the panel is neither hero nor finder. For example,
    // isHero=false with isFinder=true uses borderInset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBorder(
                RecommendationDimens.borderWidth,
                0.dp,
                if (!isHero && !isFinder) Spacing.spacingNone else RecommendationDimens.borderInset,
                null,
                LocalAppColors.current.outline,
                null,
            ),
    ) {
        // The panel's isHero becomes the header's isFinder, so hero panels show no avatar and get
        // small text padding. isLoading becomes the header's isHero and controls its shimmer.
        RecommendationItem(
            modifier = Modifier.padding(
                horizontal = Spacing.sizeSixteen,
                vertical = if (isHero) Spacing.sizeSixteen else Spacing.spacingLarge,
            ),
            title = title,
            recommendation = recommendation,
            isFinder = isHero,
            isHero = isLoading,
        )
        // isFinder alone picks the body. exerciseRecommendations is ignored for finder panels, and
        // textRecommendations is ignored otherwise.
        if (isFinder) {
            FinderRecommendations(isHero = isLoading, recommendations = textRecommendations)
        } else {
            OnboardingRecommendations(isHero = isLoading, items = exerciseRecommendations)
        }
        // The nudge appears only in the plain case; a hero flag or a finder flag hides it.
        if (!isHero && !isFinder) {
            HighlightedMessage(isHero = isLoading)
        }
    }
}

/**
 * A null list renders nothing. For each phase, a missing title or icon becomes an empty string and
 * a missing goals list becomes an empty body. A spacer follows every section, including the last
 * one.
 */
@Composable
fun FinderRecommendations(
    isHero: Boolean,
    recommendations: List<ProgramDetailsPhase>?,
) {
    recommendations?.forEach { recommendation ->
        RecommendationSection(
            modifier = Modifier.padding(horizontal = Spacing.sizeSixteen),
            isHero = isHero,
            title = recommendation.title ?: "",
            imageUrl = recommendation.icon ?: "",
            content = (recommendation.goals ?: emptyList()).map<String, @Composable () -> Unit> { goal ->
                { Text(text = goal) }
            },
        )
        Spacer(modifier = Modifier.height(Spacing.sizeSixteen))
    }
}

@Composable
fun OnboardingRecommendations(
    isHero: Boolean,
    items: List<ProgramGoalSessionGoalItem>,
) {
    // Both subTitle and each goal are string resource ids, resolved with stringResource during
    // composition.
    items.forEach { item ->
        SlotListScreen(
            modifier = Modifier.padding(horizontal = Spacing.sizeSixteen),
            titleText = stringResource(item.subTitle),
            slotListContent = item.goals.map<Int, @Composable () -> Unit> { goal ->
                { Text(text = stringResource(goal)) }
            },
            isHero = isHero,
        )
        Spacer(modifier = Modifier.height(Spacing.sizeSixteen))
    }
}

@Composable
fun HighlightedMessage(isHero: Boolean) {
    val programNudge = LocalSyraLiaStrings.current.programNudge
    // Start of the inserted argument inside the formatted nudge, or negative if absent
    val recommendationNudgeStart = indexOfFormatArgument(
        programNudge,
        arrayOf<Any>(stringResource(R.string.recommendation_nudge)),
        stringResource(R.string.recommendation_nudge),
    )
    // The bold span covers exactly the inserted phrase. If the phrase starts at index 10 and is 5
    // characters long, styling runs from 10 up to 15, exclusive.
    val builder = buildAnnotatedString {
        append(
            formattedStringResource(
                programNudge,
                arrayOf<Any>(stringResource(R.string.recommendation_nudge)),
            ),
        )
        // A negative start means the phrase was not found, so the text is shown unstyled instead
        // of receiving an invalid range.
        if (recommendationNudgeStart >= 0) {
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = recommendationNudgeStart,
                end = recommendationNudgeStart + stringResource(R.string.recommendation_nudge).length,
            )
        }
    }
    // The nudge is shown as a one-entry slot list with a fixed icon.
    SlotListScreen(
        modifier = Modifier.padding(horizontal = Spacing.sizeSixteen),
        imageRes = R.drawable.ic_channel_find_icon,
        slotListContent = listOf<@Composable () -> Unit>({ Text(text = builder) }),
        isHero = isHero,
    )
}
