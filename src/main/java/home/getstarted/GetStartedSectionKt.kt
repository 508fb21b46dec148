/*
 * Renders the home get-started section as a padded column: an optional icon-and-title header, then
 * one card per item in list order. For each item it picks a placeholder icon, a description line
 * and its color, builds an activity card config from the completion state, and decides whether the
 * card is clickable. Incomplete JalnoVan items show as a promo card, and every other case goes
 * through ActivityCardByState. isEnabled is passed to the header shimmer and to every card.
 */
package home.getstarted

import activity.card.ActivityCardConfig
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.assessment.card.showPromoCard
import app.compose.screen.ThemeLocals
import app.ui.aggregation.ActivityCardByState
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.card.activitycard.helpers.ActivityCardState
import com.talratix.guarda.dashboard.R
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSections as GetStartedSectionItem
import shimmer.shimmerModifier

@Composable
fun GetStartedSection(
    title: String?,
    getStartedSectionItems: List<GetStartedSectionItem>,
    isEnabled: Boolean,
    onCardClicked: (GetStartedSectionItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen),
    ) {

        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

        // A null or empty title skips both the header row and the gap below it.
        title?.takeIf { it.isNotEmpty() }?.let { title ->
            IconTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmerModifier(isEnabled),
                title = title
            )
            Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
        }


        // Items are drawn in list order; an empty list leaves only the top spacer and the optional
        // header.
        for (item in getStartedSectionItems) {

            // This flag only affects clickability; the KitVideo icon is chosen separately in the
            // when below.
            val isImageThumbnail = item is GetStartedSectionItem.KitVideo

            // Picks a placeholder icon by item type, then drops it to null once the item is
            // completed. For example, an unfinished KitVideo gets play_video and a finished one
            // gets none. Other types get none.
            val imageRes = when (item) {

                is GetStartedSectionItem.JalnoVan -> R.drawable.sword
                is GetStartedSectionItem.OnboardingCall -> R.drawable.phone
                is GetStartedSectionItem.KitVideo -> R.drawable.play_video
                else -> null
            }.takeIf { !item.isCompleted }

            val isOnboardingCall = item is GetStartedSectionItem.OnboardingCall
            // For onboarding calls the description is the formatted call date, or the missed-call
            // string when the call was missed; every other item uses its title.
            val callDivider = if (isOnboardingCall) {
                val onboardingCallItem = item as GetStartedSectionItem.OnboardingCall
                onboardingCallItem.callDateFormatted.takeIf { !onboardingCallItem.wasCallMissed }
                    ?: stringResource(R.string.home_get_started_missed_call_title_card)
            } else item.title

            val parsedTitle = callDivider

            // A missed onboarding call is highlighted with its own text color
            val titleTextColor = ThemeLocals.colors.current.error.takeIf {
                isOnboardingCall && (item as GetStartedSectionItem.OnboardingCall).wasCallMissed
            }

            // Completed cards get only the subtitle as title, so the icon, the description and its
            // color built above reach just non-completed cards.
            val activityCardConfig = if (item.isCompleted) {
                ActivityCardConfig.ActivityCardConfigFactory.createCompleted(title = item.subtitle.orEmpty())
            } else {
                ActivityCardConfig.ActivityCardConfigFactory.createNonCompleted(
                    title = item.subtitle.orEmpty(),
                    thumbImageUrl = item.imageUrl,
                    thumbImageRes = null,
                    thumbPlaceholderImageRes = imageRes,
                    description = parsedTitle,
                    descriptionTextColor = titleTextColor
                )
            }

            // Keyed on the callback and the item, so the same lambda instance is reused across
            // recompositions until either one changes.
            val onCardItemClick = remember(onCardClicked, item) {
                { onCardClicked(item) }
            }

            // Completed cards are not clickable, except kit videos
            val onClick = if (isImageThumbnail ||
                activityCardConfig.activityCardState != ActivityCardState.COMPLETED
            ) {
                onCardItemClick
            } else {
                // A null handler leaves the card without a click action.
                null
            }

            when (item) {

                is GetStartedSectionItem.JalnoVan -> {
                    if (!item.isCompleted) {
                        // Wraps the nullable handler in a non-null lambda for showPromoCard; when
                        // onClick is null, a press does nothing.
                        val onPromoClick = remember(onClick) {
                            { onClick?.invoke(); Unit }
                        }
                        showPromoCard(
                            isEnabled = isEnabled,
                            title = item.subtitle,
                            titleTag = "home_get_started_pelvic_profile_title_label_card",
                            subtitle = item.title,
                            imageUrl = item.imageUrl,
                            buttonTag = "home_get_started_pelvic_profile_primary_button",
                            onClick = onPromoClick
                        )
                        // Promo cards get a wider gap below them than activity cards, which use
                        // sizeTwelve.
                        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
                    } else {
                        // A completed JalnoVan falls back to the same activity card as other
                        // items.
                        ActivityCardByState(
                            isEnabled = isEnabled,
                            config = activityCardConfig,
                            onClick = onClick
                        )
                        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
                    }
                }

                else -> {
                    ActivityCardByState(
                        isEnabled = isEnabled,
                        config = activityCardConfig,
                        onClick = onClick
                    )
                    Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
                }
            }
        }

    }
}

/**
 * Header row: a decorative image with an empty content description, a gap, then the title clamped
 * to two lines with an ellipsis. A null title renders as empty text.
 */
@Composable
fun IconTitle(
    modifier: Modifier,
    title: String?,
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.image_health),
            contentDescription = "",
            modifier = Modifier.size(Dimens.sizeThirtyTwo)
        )

        Spacer(modifier = Modifier.width(Dimens.sizeTwelve))

        Text(
            text = title ?: "",
            color = ThemeLocals.colors.current.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ThemeLocals.typography.current.titleSmall
        )

    }
}
