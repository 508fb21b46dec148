package tE

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talratix.guarda.streaks.R
import com.talratix.guarda.streaks.logic.domain.StreaksToAchieve
import app.ui.dimens11.Dimens
import indicator.StreakCircularProgressIndicator
import kotlin.math.roundToInt
import streaks.StreaksDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import utils.pxToDp
import utils.toPx

/**
 * Renders the streaks to achieve in a row, skipping the first one and highlighting the last one.
 *
 * @param streaks List of streaks to display
 */
@Composable
fun StreakIconsRow(streaks: List<StreaksToAchieve>) {
    // The list must not be empty, because last() throws on an empty list. With one or two elements
    // the middle part is empty and only the last streak is drawn, highlighted.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Display the streaks between the first and the last one
        streaks.drop(1).dropLast(1).forEach { streak ->
            StreakIconItem(iconResId = streak.iconResId)
        }

        // Always display the last item highlighted
        StreakIconItem(
            iconResId = streaks.last().iconResId,
            isSelected = true
        )
    }
}

/**
 * Renders a single streak icon item. Provides different styling when selected.
 *
 * @param iconResId Resource ID of the icon to display
 * @param isSelected Whether this item should be highlighted as selected
 */
@Composable
fun StreakIconItem(
    @DrawableRes iconResId: Int,
    isSelected: Boolean = false
) {
    // A selected item gets the white ring and shadow from StreakBadge.
    StreakBadge(
        iconResId = iconResId,
        selected = isSelected
    )
}

/**
 * Renders a circular badge with an optional icon and an optional text.
 * Provides customization options for colors and sizes.
 */
@Composable
fun StreakBadge(
    modifier: Modifier = Modifier,
    size: Dp = StreaksDimens.badgeSize,
    iconSize: Dp = StreaksDimens.iconSize,
    @DrawableRes
    iconResId: Int?,
    text: String? = null,
    selected: Boolean = false,
    background: Color = LocalAppColors.current.surface,
    iconColor: Color = LocalAppColors.current.contentSecondary,
    textColor: Color = LocalAppColors.current.surface
) {
    Box(
        modifier = modifier
            .size(size)
            .then(
                if (selected) {
                    // The shadow and ring are added only when selected. The shape makes the shadow
                    // follow the circle instead of the square bounds.
                    Modifier
                        .graphicsLayer {
                            shadowElevation = 8f
                            shape = CircleShape
                        }
                        .drawWithContent {
                            // The background is chained after this modifier, so it is drawn by
                            // drawContent. The white ring therefore lands on top of the
                            // background. Its width is 4 px, not dp.
                            drawContent()
                            drawCircle(color = Color.White, style = Stroke(width = 4f))
                        }
                } else Modifier
            )
            .background(background, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The icon and the text are both optional and may both be shown. The Box stacks them
        // centered on top of each other.
        iconResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize),
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
        text?.let {
            Text(
                text = it,
                color = textColor,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.caption
            )
        }
    }
}

/**
 * Displays the current streak with its progress and the remaining time labels.
 */
@Composable
fun StreakDayItem(
    modifier: Modifier,
    iconResId: Int,
    progress: Float,
    time: String,
    minutes: String,
    seconds: String,
    isSelected: Boolean
) {

    Box(
        modifier = modifier
            .size(StreaksDimens.selectedStreakSize)
            .background(LocalAppColors.current.surface, CircleShape),
        contentAlignment = Alignment.Center
    ) {

        // Drawn first, so the icon and time labels in the Column sit on top of the progress ring.
        StreakCircularProgressIndicator(
            modifier = Modifier,
            selectedSize = StreaksDimens.selectedStreakSize,
            strokeWidth = StreaksDimens.progressStrokeWidth,
            progress = progress,
            progressColor = LocalAppColors.current.accent,
            backgroundColor = LocalAppColors.current.surface,
            useGradient = false
        )
        // Inner layout contents
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .size(StreaksDimens.streakIconSize),
                colorFilter = ColorFilter.tint(
                    if (isSelected) LocalAppColors.current.accent else LocalAppColors.current.contentSecondary
                )
            )

            // Time labels
            StreakTimeLabels(time, minutes, seconds, isSelected)
        }
    }
}

/**
 * Displays the current streak as a compact badge.
 *
 * @param iconResId Resource ID of the icon to display
 */
@Composable
fun StreakDayIcon(
    modifier: Modifier,
    @DrawableRes iconResId: Int
) {
    // Shown when no streak is in progress: a smaller badge without progress or time labels.
    StreakBadge(
        modifier = modifier,
        size = StreaksDimens.streakSize,
        iconSize = StreaksDimens.unselectedStreakIconSize,
        iconResId = iconResId
    )
}


/**
 * Renders the achieved streaks, collapsing the surplus into a "+N" badge when there are too many.
 *
 * @param isDetailVisible Whether the streaks should be highlighted
 * @param totalStreaks Number of achieved streaks
 */
@Composable
fun StreakOverflowRow(
    modifier: Modifier,
    isDetailVisible: Boolean,
    totalStreaks: Int
) {
    // Zero or negative counts emit nothing, not even the pill background.
    if (totalStreaks < 1) return

    val maxVisible = 6
    val iconIdLast = R.drawable.streak_40_ic
    val background =
        if (isDetailVisible) LocalAppColors.current.accentBackground else LocalAppColors.current.neutralBackground

    Row(
        modifier = modifier
            .background(background, CircleShape)
            .padding(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
    ) {
        // Above six streaks, a "+N" badge replaces the surplus and five icons follow, so six
        // badges show at most. For example, 9 streaks give hiddenStreaks 4, "+4" and 5 icons. With
        // 6 or fewer, every streak gets an icon and no text badge is shown.
        val hideItems = totalStreaks > maxVisible

        val maxVal = maxVisible - 1
        val hiddenStreaks = totalStreaks - maxVal
        // When items are hidden this always equals maxVal, because totalStreaks - (totalStreaks -
        // maxVal) = maxVal.
        val resolvedStreak = if (hideItems) (totalStreaks - hiddenStreaks) else totalStreaks
        // This is built even when unused; it is only shown when hideItems is true.
        val streak = "+$hiddenStreaks"

        if (hideItems) {
            StreakIcon(
                text = streak,
                isSelected = isDetailVisible
            )
        }

        for (index in 0 until resolvedStreak) {
            StreakIcon(
                iconResId = iconIdLast,
                isSelected = isDetailVisible
            )
        }
    }
}

/**
 * Renders a small streak badge with an icon or a text, colored by the selection state.
 *
 * @param iconResId Resource ID of the icon to display
 * @param text Text to display
 * @param isSelected Whether this item should be highlighted as selected
 */
@Composable
fun StreakIcon(
    @DrawableRes iconResId: Int? = null,
    text: String? = null,
    isSelected: Boolean
) {
    StreakBadge(
        iconResId = iconResId,
        text = text,
        background = if (isSelected) LocalAppColors.current.accent else LocalAppColors.current.surface,
        iconColor = if (isSelected) LocalAppColors.current.surface else LocalAppColors.current.contentSecondary,
        textColor = if (isSelected) LocalAppColors.current.surface else LocalAppColors.current.contentSecondary
    )
}

/**
 * Renders the scrollable row with the achieved streaks, the current streak and the streaks to achieve,
 * scrolled so that the current streak is centered.
 *
 * @param streakCount Number of achieved streaks
 * @param isSelected Whether the current streak is shown with its progress and time labels
 * @param streaksToAchieve Streaks still to be achieved
 * @param progress Progress value for the progress indicator
 * @param hours Hours value for the time labels
 * @param minutes Minutes value for the time labels
 * @param seconds Seconds value for the time labels
 * @param isDetailVisible Whether the streak details are highlighted
 */
@Composable
fun StreakRow(
    streakCount: Int,
    isSelected: Boolean,
    streaksToAchieve: List<StreaksToAchieve>,
    progress: Float,
    hours: String,
    minutes: String,
    seconds: String,
    isDetailVisible: Boolean
) {
    // Calculate the initial offset to center the selected streak.
    val rowScrollState = rememberScrollState()
    // Despite the name, this holds half the screen width, which is the target center point.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp / 2 // half of the screen width in dp
    val selectedSize = if (isSelected) {
        StreaksDimens.selectedStreakSize
    } else {
        StreaksDimens.streakSize
    } // full width size of the selected icon
    val selectedWidth = selectedSize.toPx()
    val horizontalPadding = Dimens.contentPadding
    val horizontalPaddingPx = horizontalPadding.toPx()
    val itemSpacing = Dimens.itemSpacing
    val itemSpacingPx = itemSpacing.toPx()
    val screenWidthMiddle = screenWidth.toPx()

    var overflowWidth by remember {
        mutableIntStateOf(0)
    }

    var initialOffset by remember {
        mutableIntStateOf(0)
    }

    var selectedPosition by remember {
        mutableFloatStateOf(0f)
    }

    // Runs once with overflowWidth 0 and again after the overflow row reports its measured width.
    // The leading spacer is half the screen, minus half the current streak, one item spacing, the
    // horizontal padding and the overflow row. For example, with 200 px of half screen, a 100 px
    // current streak, 8 px spacing, 16 px padding and a 60 px overflow row, the spacer is 200 - 50
    // - 8 - 16 - 60 = 66 px.
    LaunchedEffect(overflowWidth) {
        val calculatedOffset =
            (screenWidthMiddle - selectedWidth / 2 - itemSpacingPx - horizontalPaddingPx).toInt() - overflowWidth

        // Clamped to 0 because a spacer cannot be negative. When the overflow row alone fills the
        // space before the middle, no spacer is added and only the scroll below moves the current
        // streak.
        initialOffset = calculatedOffset.coerceAtLeast(0)
    }

    // Keyed on initialOffset and selectedPosition, so this runs again when the spacer changes or
    // onGloballyPositioned reports a new position of the current streak.
    LaunchedEffect(initialOffset, selectedPosition) {
        val calculatedWidth =
            (selectedWidth / 2 + selectedPosition + horizontalPaddingPx) - screenWidthMiddle

        // The scroll target is the current streak's center, plus padding, minus the half screen
        // width. It is clamped to 0 so that a streak already left of the middle leaves the row
        // unscrolled.
        val target = calculatedWidth.roundToInt().coerceAtLeast(0)
        rowScrollState.scrollTo(target)
    }

    // Scrollable row with the achieved streaks, the current streak and the streaks to achieve
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rowScrollState)
            .padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing)
    ) {

        // Leading spacer that centers the current streak
        if (initialOffset > 0) {
            // The offset is kept in pixels, so it is converted back to Dp for the width.
            Spacer(modifier = Modifier.width(initialOffset.pxToDp()))
        }

        // Its measured width feeds the spacer calculation. When streakCount is below 1 this emits
        // nothing, so overflowWidth stays 0.
        StreakOverflowRow(
            modifier = Modifier.onGloballyPositioned { overflowWidth = it.size.width },
            isDetailVisible = isDetailVisible,
            totalStreaks = streakCount
        )

        // Records the x position of the current streak inside the row; the scroll effect uses it
        // to center that streak.
        val currentModifier = Modifier.onGloballyPositioned { selectedPosition = it.positionInParent().x }
        // Falls back to the same icon used for achieved streaks when there is nothing left to
        // achieve.
        val currentIconResId = streaksToAchieve.firstOrNull()?.iconResId ?: R.drawable.streak_40_ic

        // Current streak
        if (isSelected) {

            StreakDayItem(
                modifier = currentModifier,
                iconResId = currentIconResId,
                progress = progress,
                time = hours,
                minutes = minutes,
                seconds = seconds,
                isSelected = isDetailVisible
            )

        } else {
            StreakDayIcon(
                modifier = currentModifier,
                iconResId = currentIconResId
            )
        }

        // StreakIconsRow is skipped when streaksToAchieve is empty, because it calls last(). Its first
        // element is already shown as the current streak, which is why StreakIconsRow drops it.
        if (streaksToAchieve.isNotEmpty()) {
            StreakIconsRow(streaksToAchieve)
        }
    }
}

/**
 * Renders the streak summary with the streak row, a title and a subtitle.
 *
 * @param title Optional title shown below the streak row
 * @param subtitle Optional subtitle shown below the title
 * @param streakCount Number of achieved streaks
 * @param isSelected Whether the current streak is shown with its progress and time labels
 * @param streaksToAchieve Streaks still to be achieved
 * @param progress Progress value for the progress indicator
 * @param hours Hours value for the time labels
 * @param minutes Minutes value for the time labels
 * @param seconds Seconds value for the time labels
 * @param isDetailVisible Whether the streak details are highlighted
 */
@Composable
fun StreakSummary(
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    streakCount: Int,
    isSelected: Boolean = streakCount > 0,
    streaksToAchieve: List<StreaksToAchieve>,
    progress: Float,
    hours: String,
    minutes: String,
    seconds: String,
    isDetailVisible: Boolean
) {

    // Create vertical gradient for the background
    val streakGradientColors = listOf(
        if (isSelected) LocalAppColors.current.activeGradientStart else LocalAppColors.current.inactiveGradientStart,
        LocalAppColors.current.gradientEnd
    )
    // The gradient's start color reflects whether a current streak is in progress; isSelected
    // defaults to streakCount > 0.
    val backgroundGradient = Brush.verticalGradient(colors = streakGradientColors)

    // Main container with gradient background
    Column(
        modifier = modifier
            .background(backgroundGradient)
            .padding(vertical = Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Streaks wrapped in a scrollable row
        StreakRow(
            streakCount = streakCount,
            isSelected = isSelected,
            streaksToAchieve = streaksToAchieve,
            progress = progress,
            hours = hours,
            minutes = minutes,
            seconds = seconds,
            isDetailVisible = isDetailVisible
        )

        // The spacer is emitted only with the title, so no gap is left when it is absent.
        if (title != null) {
            Spacer(Modifier.height(Dimens.titleSpacing))
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                color = LocalAppColors.current.contentPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalAppTypography.current.title,
            )
        }

        if (subtitle != null) {

            // Added only with the subtitle, for the same reason.
            Spacer(Modifier.height(Dimens.subtitleSpacing))

            // Subtitle text
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                color = LocalAppColors.current.contentPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = LocalSecondaryTypography.current.body
            )
        }
    }
}


/**
 * Renders the hours, minutes and seconds separated by colons.
 */
@Composable
fun StreakTimeLabels(
    hours: String,
    minutes: String,
    seconds: String,
    isStreakSelected: Boolean
) {

    val color =
        if (isStreakSelected) LocalAppColors.current.contentPrimary else LocalAppColors.current.contentSecondary

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The number labels get a fixed square size, so changing digits do not shift the row. The
        // colons are only fixed in height and take their natural width.
        Text(
            text = hours,
            modifier = Modifier
                .size(StreaksDimens.timeLabelSize),
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = LocalAppTypography.current.body
        )
        Text(
            text = ":",
            modifier = Modifier.height(StreaksDimens.timeLabelSize),
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = LocalAppTypography.current.body
        )
        Text(
            text = minutes,
            modifier = Modifier
                .size(StreaksDimens.timeLabelSize),
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = LocalAppTypography.current.body
        )
        Text(
            text = ":",
            modifier = Modifier.height(StreaksDimens.timeLabelSize),
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = LocalAppTypography.current.body
        )
        Text(
            text = seconds,
            modifier = Modifier
                .size(StreaksDimens.timeLabelSize),
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = LocalAppTypography.current.body
        )
    }
}
