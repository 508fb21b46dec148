/*
 * Draws one hub program as a card: a cropped image with a status badge overlapping its lower edge,
 * then the title and description, then a row with an optional Learn more button beside an action
 * button. ProgramCard reads the nullable flags on HubProgram and turns them into booleans. The
 * badge and the action button each pick one of several states from those booleans in a fixed
 * priority. Each click is wrapped in a closure that passes the same program back to the caller's
 * callback, and the card's test tag is the prefix for the button tags.
 */
package app.hub.programs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.R
import app.compose.screen.AppTheme
import app.hub.ext.isLearnMoreHidden
import app.hub2.HubProgram
import app.pair.testTagged
import app.ui.dimens11.Dimens
import spacing.Spacing
import app.typography.Typography
import app.ui.button.ColoredIconTextButton
import app.ui.button.OutlinedTextButton
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.image.ImagePlaceholder
import app.ui.resources.ScreenHelper
import app.workout2.isFlagTrue
import com.talratix.guarda.domain.member.MemberUnitType

@Composable
internal fun ProgramCard(
    isEnabled: Boolean,
    program: HubProgram,
    test: String,
    onLearnMoreButtonClick: (HubProgram) -> Unit,
    onGetStartedButtonClick: (HubProgram) -> Unit,
    onContinueProgramClick: (HubProgram) -> Unit,
) {
    // Holds the badge's measured size in pixels. It starts at zero, so the first frame draws the
    // badge with no offset; the onSizeChanged write below then causes a recomposition that applies
    // the real offset.
    val statusSize = remember { mutableStateOf(IntSize.Zero) }
    Column(
        modifier = Modifier
            .testTagged(test)
            .padding(top = Dimens.sizeDouble)
            .background(AppTheme.colors.backgroundPrimary, AppTheme.shapes.card),
    ) {
        Box(
            modifier = Modifier.padding(Dimens.sizeQuarter)
        ) {
            AsyncImageWithPlaceholder(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.roundedCorners),
                model = program.image,
                placeholder = ImagePlaceholder.Default,
                contentScale = ContentScale.Crop,
            )
            // Shift the status badge down by half its own height so it overlaps the image's bottom edge.
            val statusOffsetY = statusSize.value.height / 2
            // The height is halved with integer division, so it rounds down: a badge 41 px tall is
            // pushed down 20 px. Offset does not change the measured size, so the overlapping part
            // does not enlarge the Box.
            ProgramStatusText(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = Dimens.sizeHalf)
                    .offset { IntOffset(0, statusOffsetY) }
                    .onSizeChanged { statusSize.value = it },
                isEligible = program.isEligible ?: false,
                isOngoing = program.isEnrolled ?: false,
            )
        }
        Column(modifier = Modifier.padding(horizontal = Dimens.sizeDouble)) {
            Spacer(modifier = Modifier.height(Dimens.sizeDouble))
            // The title is capped at two lines with an ellipsis, while the description below has
            // no line limit.
            Text(
                text = program.titleText.orEmpty(),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.titleLarge
            )
            Spacer(modifier = Modifier.height(Dimens.size))
            Text(
                text = program.descriptionText.orEmpty(),
                color = AppTheme.colors.textPrimary,
                style = Typography.bodyLarge
            )
        }
        Spacer(modifier = Modifier.height(Dimens.sizeDouble))

        Row {
            // Learn more is omitted when the extension reports it hidden or when the unit type
            // equals the DPT_GO value. The action button then sits alone in the row.
            if (!program.isLearnMoreHidden() && program.unitType != MemberUnitType.DPT_GO.value) {
                LearnMoreButton({ onLearnMoreButtonClick(program) }, test)
            }
            // The continue state comes only from status equal to the exact string ONGOING. It does
            // not depend on the isEnrolled flag that the badge treats as ongoing.
            ProgramActionButton(
                isEnabled = isEnabled,
                isEnrolled = program.isEnrolled.isFlagTrue(),
                isEligible = program.isEligible.isFlagTrue(),
                isContinue = program.status == "ONGOING",
                test = test,
                onGetStartedButtonClick = { onGetStartedButtonClick(program) },
                onContinueButtonClick = { onContinueProgramClick(program) },
            )
        }
        Spacer(modifier = Modifier.height(Dimens.sizeDouble))
    }
}

/**
 * The two backgrounds stack. The outer one paints a backgroundPrimary rim, sizeQuarter wide,
 * around an inner pill whose colour follows the state.
 */
@Composable
private fun ProgramStatusText(
    modifier: Modifier = Modifier,
    isEligible: Boolean,
    isOngoing: Boolean,
) {
    Text(
        modifier = modifier
            .background(
                color = AppTheme.colors.backgroundPrimary,
                shape = AppTheme.shapes.roundedCorners
            )
            .padding(Dimens.sizeQuarter)
            .background(
                color = when {
                    // Ongoing takes priority over eligible, so an enrolled program shows green
                    // even when it is also eligible. The text, fill and text colour use the same
                    // ordering, so they always match.
                    isOngoing -> AppTheme.colors.sessionBannerGreen
                    isEligible -> AppTheme.colors.sessionBannerBlue
                    else -> AppTheme.colors.sessionBannerRed
                },
                shape = AppTheme.shapes.rounded
            )
            .padding(horizontal = Dimens.size, vertical = Spacing.extraSmall),
        text = when {
            isOngoing -> ScreenHelper.getStringResource(R.string.hub_ongoing_text)
            isEligible -> ScreenHelper.getStringResource(R.string.hub_eligible_text)
            else -> ScreenHelper.getStringResource(R.string.hub_not_eligible_text)
        },
        color = when {
            isOngoing -> AppTheme.colors.sessionBannerGreenText
            isEligible -> AppTheme.colors.sessionBannerBlueText
            else -> AppTheme.colors.sessionBannerRedText
        },
        style = Typography.bodySmall
    )
}

/**
 * Weighted 0.5 in the row. Compose splits the remaining width by each weight's share of the total,
 * so next to the 0.5 action button each takes half.
 */
@Composable
private fun RowScope.LearnMoreButton(onClick: () -> Unit, test: String) {
    ColoredIconTextButton(
        modifier = Modifier
            .testTagged(test + "_learn_more_button")
            .weight(0.5f)
            .padding(
                start = Dimens.sizeDouble,
                end = Dimens.size
            ),
        text = ScreenHelper.getStringResource(R.string.on_call_learn_more),
        onClick = onClick
    )
}

@Composable
private fun RowScope.ProgramActionButton(
    isEnabled: Boolean,
    isEnrolled: Boolean,
    isEligible: Boolean,
    isContinue: Boolean,
    test: String,
    onGetStartedButtonClick: () -> Unit,
    onContinueButtonClick: () -> Unit,
) {
    // The first matching case wins: enrolled, then continue, then eligible, otherwise interested.
    // For example, a program that is enrolled with status ONGOING gets the enrolled tag and label,
    // not continue. The enrolled and interested cases reuse the get-started callback.
    val (tag, stringId, onClick) = when {
        isEnrolled -> {
            Triple(
                "_enrolled_button",
                R.string.enrolled,
                onGetStartedButtonClick
            )
        }

        isContinue -> {
            Triple(
                "_continue_button",
                R.string.hub_statues_equal_on_boarding,
                onContinueButtonClick
            )
        }

        isEligible -> {
            Triple(
                "_get_started_button",
                R.string.on_call_get_started,
                onGetStartedButtonClick
            )
        }

        else -> {
            Triple(
                "_interested_button",
                R.string.on_call_interested,
                onGetStartedButtonClick
            )
        }
    }
    // The start padding is wider only in the enrolled state.
    val padding = if (isEnrolled) Dimens.sizeDouble else Dimens.size
    // Being enrolled disables the button, so its reused get-started callback cannot fire.
    // isEnabled controls only highlighting, never whether the button responds to clicks.
    OutlinedTextButton(
        modifier = Modifier
            .testTagged(test + tag)
            .weight(0.5f)
            .padding(
                start = padding,
                end = Dimens.sizeDouble
            ),
        text = ScreenHelper.getStringResource(stringId),
        enabled = !isEnrolled,
        isHighlighted = isContinue && isEnabled,
        onClick = onClick,
    )
}
