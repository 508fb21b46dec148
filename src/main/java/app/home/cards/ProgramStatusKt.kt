/*
 * Draws a home-screen card about a program's status. ProgramStatusCard takes one of two branches:
 * when enabled is true it shows only two skeleton lines, otherwise it shows a caption above a
 * HomeCard. That card holds a constraint-laid image, label and title, followed by a row with fixed
 * text and a two-colour bar. The caller's arguments pass down by position into the smaller
 * composables. Every text style and colour is read from the theme locals, and so are the bar's
 * default colours.
 */
package app.home.cards

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.home.HomeDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalMediumTextStyles
import app.compose.screen.ThemeLocals.LocalRegularTextStyles
import app.compose.screen.ThemeLocals.LocalSemiBoldTextStyles
import app.ui.dimens11.Dimens
import app.ui.card.HomeCard
import app.ui.image.RemoteImage
import androidx.compose.foundation.layout.Spacer
import shimmer.SkeletonBox as SkeletonBlock
import app.ui.testing.automationTag

// Test tag of the creating-program label.
private const val CREATING_PROGRAM_STATUS_TAG = "home_card_program_status_creating_program_label"

/**
 * Because enabled has no default but follows the defaulted colour parameters, callers that skip
 * startColor or endColor must pass enabled by name. The three resource ids default to fixed
 * numeric ids, and callers can override them.
 */
@Composable
fun ProgramStatusCard(
    title: String,
    subtitle: String,
    startColor: Color = LocalAppColors.current.progressTrack,
    endColor: Color = LocalAppColors.current.progressFill,
    enabled: Boolean,
    @StringRes buttonStartIconRes: Int = 2131968006,
    @StringRes buttonTitleRes: Int = 2131968005,
    @StringRes messageRes: Int = 2131969645,
) {
    Column {
        // In the enabled branch none of the title, subtitle, colour or resource arguments are
        // used.
        if (enabled) {
            ActionButtons()
        } else {
            Column(
                modifier = Modifier
                    .automationTag("home_card_program_status")
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.medium)
            ) {
                CaptionText(messageRes)
                Spacer(Modifier.height(Dimens.medium))
                HomeCard {
                    // Arguments are passed by position: title becomes the image URL, subtitle the
                    // label formatted into the creating message, buttonStartIconRes the title text
                    // resource and buttonTitleRes the creating-label format resource.
                    ConstrainedProgramStatus(title, subtitle, buttonStartIconRes, buttonTitleRes)
                    NoProgramsMessage(startColor, endColor)
                }
            }
        }
    }
}

@Composable
fun ConstrainedProgramStatus(
    imageUrl: String,
    label: String,
    @StringRes titleRes: Int,
    @StringRes creatingLabelRes: Int,
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Destructuring gives exactly three references, one for each child constrained below.
        val (imageRef, labelRef, titleRef) = createRefs()

        ProgramImage(
            modifier = Modifier.constrainAs(imageRef) {
                top.linkTo(parent.top)
            },
            imageUrl = imageUrl
        )

        CreatingProgramLabel(
            modifier = Modifier.constrainAs(labelRef) {
                // Linking both top and bottom to the image centres the label vertically on the
                // image. It starts one medium margin after the image's end.
                top.linkTo(imageRef.top)
                bottom.linkTo(imageRef.bottom)
                start.linkTo(imageRef.end, margin = Dimens.medium)
                end.linkTo(parent.end)
                // With fillToConstraints the label's width is the space between that margin and
                // the parent's end, so long text wraps instead of running past the card.
                width = Dimension.fillToConstraints
            },
            label = label,
            messageRes = creatingLabelRes
        )

        StatusTitleText(
            modifier = Modifier.constrainAs(titleRef) {
                // The title is anchored only to the label, so changing the label's constraints
                // also moves the title. The title shares the label's horizontal span.
                top.linkTo(labelRef.bottom, margin = Dimens.medium)
                start.linkTo(labelRef.start)
                end.linkTo(labelRef.end)
                width = Dimension.fillToConstraints
            },
            titleRes = titleRes
        )
    }
}

@Composable
fun CreatingProgramLabel(
    modifier: Modifier,
    label: String,
    @StringRes messageRes: Int
) {
    Text(
        modifier = modifier.automationTag(CREATING_PROGRAM_STATUS_TAG),
        text = stringResource(messageRes, label),
        style = LocalRegularTextStyles.current.medium,
        color = LocalAppColors.current.textPrimary,
    )
}

@Composable
fun NoProgramsMessage(
    startColor: Color,
    endColor: Color
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131968004),
            style = LocalSemiBoldTextStyles.current.medium,
            color = LocalAppColors.current.textPrimary
        )

        StatusIndicator(startColor = startColor, endColor = endColor)
    }
}

@Composable
fun StatusTitleText(
    modifier: Modifier,
    @StringRes titleRes: Int
) {
    Text(
        modifier = modifier,
        text = stringResource(titleRes),
        style = LocalMediumTextStyles.current.large,
        color = LocalAppColors.current.textSecondary
    )
}

@Composable
fun ProgramImage(
    modifier: Modifier,
    imageUrl: String
) {
    RemoteImage(
        modifier = modifier.size(HomeDimens.programImageSize),
        url = imageUrl,
        shape = CircleShape,
        contentScale = ContentScale.Crop,
        placeholder = ProgramImagePlaceholder
    )
}

// Track in the start colour with a half-width fill in the end colour on top.
@Composable
fun StatusIndicator(
    startColor: Color,
    endColor: Color
) {
    Box(
        modifier = Modifier
            .size(HomeDimens.progressWidth, HomeDimens.progressHeight)
            .clip(RoundedCornerShape(HomeDimens.progressCornerRadius))
            .background(startColor)
    ) {
        // The inner box sits at the outer box's top-start corner with half its width, so a 100.dp
        // track gets a 50.dp fill from the left. The outer clip also trims the fill to the same
        // rounded shape.
        Box(
            modifier = Modifier
                .size(HomeDimens.progressWidth / 2, HomeDimens.progressHeight)
                .clip(RoundedCornerShape(HomeDimens.progressCornerRadius))
                .background(endColor)
        )
    }
}

// Skeleton lines shown in place of the status content.
@Composable
fun ActionButtons() {
    Column(
        modifier = Modifier.wrapContentHeight()
    ) {
        SkeletonBlock(
            modifier = Modifier.padding(horizontal = Dimens.medium),
            height = HomeDimens.skeletonTitleHeight
        )

        Spacer(Modifier.height(Dimens.medium))

        SkeletonBlock(
            modifier = Modifier.padding(horizontal = Dimens.medium),
            height = HomeDimens.skeletonSubtitleHeight
        )
    }
}

@Composable
fun CaptionText(
    @StringRes messageRes: Int,
) {
    Text(
        modifier = Modifier,
        text = stringResource(messageRes),
        style = LocalSemiBoldTextStyles.current.small,
        color = LocalAppColors.current.textPrimary,
    )
}
