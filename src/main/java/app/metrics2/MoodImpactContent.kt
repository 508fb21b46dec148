/*
 * Builds the mood-impact card body. AnimatedMoodOverlay shows a FeedReasonCard only while a
 * HeartRateInfo is selected, and MoodImpactHeader fills it with a description chosen by
 * isElevated, followed by MoodImpactRow. That row sets a before and an after HeartBpmSection side
 * by side around an arrow. Each section stacks a title over a heart icon, value and unit, styled
 * through ThemeLocals and spaced with Dimens.
 */
package app.metrics2

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import heartrate.HeartRateInfo
import app.heartrate.HeartRateStat
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.moodimpact.MoodImpactDimens

/**
 * Title, an eight-step gap, then the value row; the unit label is always R.string.bpm, while the
 * colors and value style come from the caller.
 */
@Composable
fun HeartBpmSection(
    modifier: Modifier,
    titleRes: Int,
    iconTint: Color,
    textStyle: TextStyle,
    valueColor: Color,
    heartBpmValue: String
) {
    Column(modifier = modifier) {
        TitleText(titleRes)

        Spacer(Modifier.height(Dimens.sizeEight))

        HeartBpmValueText(
            iconTint = iconTint,
            textStyle = textStyle,
            valueColor = valueColor,
            heartBpmValue = heartBpmValue,
            unitRes = R.string.bpm
        )
    }
}

/**
 * Resolves the resource during composition and styles it as secondary body text from the current
 * theme.
 */
@Composable
fun TitleText(textRes: Int) {
    Text(
        text = stringResource(textRes),
        style = ThemeLocals.typography.current.bodySmall,
        color = ThemeLocals.colors.current.contentSecondary,
    )
}

/**
 * While selectedReason is null nothing is emitted, so no card exists and onAnimationFinished
 * cannot fire; once a reason is set, occurred drives the card's visibility.
 */
@Composable
fun AnimatedMoodOverlay(
    modifier: Modifier,
    occurred: Boolean,
    moodIcon: Int,
    selectedReason: HeartRateInfo?,
    onMoreDaysClick: () -> Unit,
    onAnimationFinished: () -> Unit
) {
    // The card always uses a plain Modifier and its own click handler
    val onClick: () -> Unit = remember { {} }

    if (selectedReason != null) {
        // Fixed title and not dismissible; the body is the selected reason's before-and-after
        // breakdown.
        FeedReasonCard(
            modifier = Modifier,
            isVisible = occurred,
            icon = moodIcon,
            title = stringResource(R.string.mood_impact_card_title),
            dismissible = false,
            onClick = onClick,
            onAnimationFinished = onAnimationFinished
        ) {
            MoodImpactHeader(modifier = Modifier, info = selectedReason)
        }
    }
}

/**
 * isElevated true picks the 'different than your average' explanation, false picks the 'fell below
 * your average' one; the before/after row follows a sizeTwentyTwo gap.
 */
@Composable
fun MoodImpactHeader(
    modifier: Modifier,
    info: HeartRateInfo
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        MoodImpactDescription(
            text = stringResource(
                if (info.isElevated) R.string.these_are_times_when_your_heart_rate_was_actually_at_different_than_your_average
                else R.string.these_are_times_when_your_heart_rate_actually_fell_below_your_average
            )
        )

        Spacer(Modifier.height(Dimens.sizeTwentyTwo))

        MoodImpactRow(
            before = info.before,
            after = info.after
        )
    }
}

/**
 * Icon, value and unit sit centered vertically with sizeFour gaps; the null content description
 * marks the heart as decorative, and the unit always uses tertiary headlineSmall whatever
 * textStyle is.
 */
@Composable
fun HeartBpmValueText(iconTint: Color, textStyle: TextStyle, valueColor: Color, heartBpmValue: String, unitRes: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.ic_heart),
            contentDescription = null,
            modifier = Modifier.size(MoodImpactDimens.heartIconSize),
            colorFilter = ColorFilter.tint(iconTint)
        )
        Spacer(Modifier.width(Dimens.sizeFour))
        Text(
            text = heartBpmValue,
            color = valueColor,
            style = textStyle
        )
        Spacer(Modifier.width(Dimens.sizeFour))
        Text(
            text = stringResource(unitRes),
            style = ThemeLocals.typography.current.headlineSmall,
            color = ThemeLocals.colors.current.contentTertiary
        )
    }
}

/**
 * Both sections take weight(1f), so they split the width left after the arrow equally and the
 * arrow stays in the middle.
 */
@Composable
fun MoodImpactRow(
    before: HeartRateStat,
    after: HeartRateStat
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Positional arguments are modifier, title, icon tint, value style, value color and value
        // text; the colors come from the stat itself.
        HeartBpmSection(
            Modifier.weight(1f),
            before.titleRes,
            before.iconTint(),
            ThemeLocals.valueTypography.current.titleMedium,
            before.valueColor(),
            before.value
        )

        // Padding is applied before size, so the arrow occupies arrowSize plus arrowPadding on
        // each side.
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = MoodImpactDimens.arrowPadding)
                .size(MoodImpactDimens.arrowSize)
        )

        HeartBpmSection(
            Modifier.weight(1f),
            after.titleRes,
            after.iconTint(),
            ThemeLocals.valueTypography.current.titleMedium,
            after.valueColor(),
            after.value
        )
    }
}
