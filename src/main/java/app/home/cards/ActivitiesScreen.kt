/*
 * Renders one day's activity plan. ActivitySection chooses between a shimmer skeleton while
 * loading, an empty state when there is no day, and the full card list. The card list shows a
 * photo-and-message header, then one AreaSection per area joined by timeline connectors, then a
 * label for the whole day's progress. Each area lists its valid activities as ActivityItem boxes.
 * A box shows a compact title row once its activity is completed and a full card otherwise, and it
 * is locked and dimmed when the day is not unlocked. lastCompletedActivityId is passed down
 * unchanged so that only the matching completed item plays the one-shot completion animation and
 * reports back through onAnimationComplete.
 */
package app.home.cards

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.rive.runtime.kotlin.core.Loop
import clicks.composedClickable
import clicks.simpleClickable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talratix.guarda.mind.session.logic.domain.ActivityStatus
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.list.ActivitiesState
import com.talratix.guarda.mind.session.logic.list.AreaType
import durations.formatDuration
import image.RemoteImage
import minddimens.MindDimens
import app.activity3.MindArea
import app.activity3.FenriTixActivity
import app.activity3.FenriTixDay
import app.compose.screen.ThemeLocals.LocalMindColors
import mindtheme.LocalMindResources
import rive.RiveAnimation
import shadow.dropShadow
import shapes.CornerRadii
import shimmer.ShimmerPlaceholder
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalCaptionTypography
import app.compose.screen.ThemeLocals.LocalHeadlineTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import timeline.DefaultConnectorStyle
import timeline.timelineConnector

/**
 * A fixed-height, centered column with an image above a headline text. ActivitySection shows it
 * when loading has finished but there is no day to render.
 */
@Composable
fun EmptyState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(MindDimens.emptyStateHeight)
            .padding(horizontal = Spacing.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(2131231732),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .size(MindDimens.emptyStateImageSize),
        )
        Spacer(Modifier.height(Spacing.small))
        Text(
            text = stringResource(2131962284),
            color = LocalAppColors.current.textBody,
            style = LocalHeadlineTypography.current.medium,
        )
    }
}

/**
 * The checks run in order, so loading takes priority. While isLoading is true the skeleton is
 * shown even if a day is already present, and the empty state appears only once loading is false
 * and day is null.
 */
@Composable
fun ActivitySection(
    lastCompletedActivityId: String,
    isLoading: Boolean,
    day: FenriTixDay?,
    onClickActivity: (FenriTixActivity) -> Unit,
    onAnimationComplete: () -> Unit,
) {
    Column {
        if (isLoading) {
            SkeletonLoader()
        } else if (day == null) {
            EmptyState()
        } else {
            ActivityCards(lastCompletedActivityId, day, onClickActivity, onAnimationComplete)
        }
    }
}

/**
 * Lays out the loaded day top to bottom: the header, every area wrapped in a connector column,
 * then the day's progress label. All callbacks and lastCompletedActivityId are forwarded unchanged
 * to each AreaSection.
 */
@Composable
fun ActivityCards(
    lastCompletedActivityId: String,
    day: FenriTixDay,
    onClickActivity: (FenriTixActivity) -> Unit,
    onAnimationComplete: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.medium)
    ) {
        val photoMessage = day.photoMessage
        val areas = day.areas
        PhotoMessageHeader(photoMessage.photoUrl, photoMessage.message)
        Spacer(Modifier.height(Spacing.large))
        // The next index is clamped to the last index, so the final area is compared with itself.
        // With three areas, index 2 gives 3, which is clamped to 2. The last connector is
        // therefore highlighted whenever that area is ALL_COMPLETED. With an empty list the loop
        // body never runs.
        areas.forEachIndexed { index, area ->
            val nextArea = areas[(index + 1).coerceIn(0, areas.lastIndex)]
            // The connector to the next area is highlighted only when this area is done and the next one was started
            val connectorColor =
                if (area.state == ActivitiesState.ALL_COMPLETED && nextArea.state != ActivitiesState.NONE_COMPLETED) {
                    LocalAppColors.current.success
                } else {
                    LocalAppColors.current.neutral
                }
            // Each area sits in its own Column so the connector modifier can draw along that
            // area's full height. The first argument is half the area icon size, the same
            // dimension ProgressLabel uses for its icon.
            Column(
                modifier = Modifier.timelineConnector(
                    MindDimens.areaIconSize / 2,
                    Spacing.large,
                    Spacing.tiny,
                    MindDimens.connectorOffset,
                    connectorColor,
                    DefaultConnectorStyle,
                )
            ) {
                // The single day-level isUnlocked flag applies to every area. AreaSection inverts
                // it into the isLocked value passed to each item.
                AreaSection(lastCompletedActivityId, area, day.isUnlocked, onClickActivity, onAnimationComplete)
            }
        }
        // Drawn after all areas, so it closes the timeline. Its colors depend only on
        // day.isCompleted, not on the state of any area.
        ProgressLabel(day.isCompleted)
    }
}

/**
 * A shimmer placeholder that roughly matches the loaded layout: a header bar, then a row with an
 * icon block and three stacked groups. Each group is one card-height block and two text lines,
 * separated by decreasing spacers.
 */
@Composable
fun SkeletonLoader() {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = Spacing.medium)
    ) {
        ShimmerPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            height = MindDimens.skeletonHeaderHeight,
            shape = LocalAppShapes.current.small,
        )
        Spacer(Modifier.height(Spacing.large))
        Row(modifier = Modifier.fillMaxWidth()) {
            ShimmerPlaceholder(
                height = MindDimens.skeletonIconHeight,
                width = MindDimens.skeletonIconWidth,
                shape = LocalAppShapes.current.small,
            )
            Spacer(Modifier.width(Spacing.medium))
            // weight(1f) gives the placeholder column all the width left after the icon block and
            // spacer, so the placeholders stretch to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                repeat(3) {
                    ShimmerPlaceholder(
                        modifier = Modifier.fillMaxWidth(),
                        height = MindDimens.skeletonCardHeight,
                        shape = LocalAppShapes.current.small,
                    )
                    Spacer(Modifier.height(Spacing.tiny))
                    ShimmerPlaceholder(
                        modifier = Modifier.fillMaxWidth(),
                        height = MindDimens.skeletonLineHeight,
                    )
                    Spacer(Modifier.height(Spacing.extraSmall))
                    ShimmerPlaceholder(
                        modifier = Modifier.fillMaxWidth(),
                        height = MindDimens.skeletonLineHeight,
                    )
                    Spacer(Modifier.height(Spacing.small))
                }
            }
        }
    }
}

/**
 * Renders one area: a tinted type icon beside the area title and its list of activity items.
 * Activities of type INVALID are dropped before anything is drawn.
 */
@Composable
fun AreaSection(
    lastCompletedActivityId: String,
    area: MindArea,
    isUnlocked: Boolean,
    onClickActivity: (FenriTixActivity) -> Unit,
    onAnimationComplete: () -> Unit,
) {
    val activities = area.activities
    // Each known area type maps to its own drawable. Any other type, including ones added later,
    // falls back to the default icon instead of failing.
    val iconRes = when (area.type) {
        AreaType.MOVE -> 2131231408
        AreaType.BRAIN_BREAK -> 2131231232
        AreaType.SLEEP -> 2131231517
        AreaType.CHECK_IN -> 2131231258
        else -> 2131231424
    }
    // Only NONE_COMPLETED renders muted. Every other state, whether partly or fully completed,
    // uses the success icon tint and the regular title color.
    val (iconColor, titleColor) = when (area.state) {
        ActivitiesState.NONE_COMPLETED -> LocalAppColors.current.neutral to LocalAppColors.current.textMuted
        else -> LocalAppColors.current.success to LocalAppColors.current.textTitle
    }
    // The filter is cached and reruns only when the activities argument changes, not on every
    // recomposition.
    val validActivities = remember(activities) {
        activities.filter { it.type != ActivityType.INVALID }
    }
    // An area whose activities are all INVALID, or that has none, emits nothing at all, not even
    // its icon or title.
    if (validActivities.isNotEmpty()) {
        Row {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(iconColor),
            )
            Spacer(Modifier.width(Spacing.medium))
            Column {
                // A null area title falls back to a string resource, so the row never shows an
                // empty title.
                Text(
                    text = area.title ?: stringResource(2131967092),
                    color = titleColor,
                    style = LocalBodyTypography.current.medium,
                )
                Spacer(Modifier.height(Spacing.tiny))
                validActivities.forEachIndexed { index, activity ->
                    val spacing = if (index == validActivities.lastIndex) Spacing.large else Spacing.extraSmall
                    // The arguments are positional and must match ActivityItem's parameter order.
                    // isLocked is the inverse of the day's isUnlocked, and isCompleted is true
                    // only for the COMPLETED status. The click lambda captures this activity so
                    // the caller receives the full object.
                    ActivityItem(
                        lastCompletedActivityId,
                        activity.id,
                        activity.imageUrl,
                        activity.title,
                        formatDuration(activity.duration),
                        activity.type,
                        !isUnlocked,
                        activity.status == ActivityStatus.COMPLETED,
                        activity.isRepeatable,
                        onAnimationComplete,
                        { onClickActivity(activity) },
                    )
                    Spacer(Modifier.height(spacing))
                }
            }
        }
    }
}

/**
 * An item has three looks: completed, locked or open. Completion decides first which content is
 * shown, then lock state adds the dimming overlay and decides clickability.
 */
@Composable
fun ActivityItem(
    lastCompletedActivityId: String,
    activityId: String,
    imageUrl: String,
    title: String,
    duration: String,
    activityType: ActivityType,
    isLocked: Boolean,
    isCompleted: Boolean,
    isRepeatable: Boolean,
    onAnimationComplete: () -> Unit,
    onClick: () -> Unit,
) {
    // Completion is checked before the lock. A completed activity in a locked day still gets the
    // completed background, not the locked one.
    val backgroundColor = if (isCompleted) {
        LocalMindColors.current.completedBackground
    } else if (isLocked) {
        LocalAppColors.current.surfaceLocked
    } else {
        LocalAppColors.current.surfaceCard
    }
    // Animating the color lets the background fade between states, for example from card to
    // completed when an activity finishes, instead of switching abruptly.
    val animatedBackground by animateColorAsState(backgroundColor)
    var containerModifier: Modifier = Modifier
    // Only open items, neither locked nor completed, get the drop shadow, which visually lifts the
    // actionable cards.
    if (!isLocked && !isCompleted) {
        containerModifier = containerModifier.dropShadow(
            LocalAppColors.current.textBody,
            0.05f,
            CornerRadii.large,
            MindDimens.shadowBlur,
            MindDimens.shadowSpread,
        )
    }
    Box(modifier = containerModifier) {
        val shape = LocalAppShapes.current.large
        val clippedModifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(animatedBackground, shape)
            .clip(shape)
        // Open items are clickable, completed ones only when they can be repeated
        val contentModifier = if (!isLocked && !isCompleted || isCompleted && isRepeatable) {
            clippedModifier.simpleClickable(onClick = onClick)
        } else {
            clippedModifier
        }
        Column(modifier = contentModifier) {
            if (isCompleted) {
                ActivityTitleRow(title, lastCompletedActivityId, activityId, isRepeatable, onAnimationComplete)
            } else {
                ActivityCard(isLocked, imageUrl, title, duration, activityType)
            }
        }
        // The translucent layer uses matchParentSize so it covers exactly the clipped content. It
        // appears only on locked items that are not completed, so completed items in a locked day
        // are never dimmed.
        if (isLocked && !isCompleted) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(LocalAppShapes.current.large)
                    .background(LocalAppColors.current.surfaceLocked.copy(alpha = 0.4f))
            )
        }
    }
}

/**
 * The compact row for a completed activity. Its leading icon depends on whether this item is the
 * most recently completed one, and a trailing image marks repeatable activities.
 */
@Composable
fun ActivityTitleRow(
    title: String,
    lastCompletedActivityId: String,
    activityId: String,
    isRepeatable: Boolean,
    onAnimationComplete: () -> Unit,
) {
    val padding = Spacing.regular
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A plain string equality check. At most the item whose id matches plays the one-shot Rive
        // animation, and it calls onAnimationComplete when that animation stops. If no id matches,
        // every completed item shows the static icon and the callback never fires from here.
        if (activityId == lastCompletedActivityId) {
            RiveAnimation(
                modifier = Modifier.size(Spacing.animation),
                resource = LocalMindResources.current.completionAnimation,
                autoplay = true,
                loop = Loop.ONESHOT,
                onStop = { onAnimationComplete() },
            )
        } else {
            PlaceholderIcon()
        }
        Spacer(Modifier.width(padding))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.success,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalBodyTypography.current.medium,
        )
        if (isRepeatable) {
            Spacer(Modifier.width(padding))
            Image(painter = painterResource(2131231492), contentDescription = null)
        }
    }
}

/**
 * The full card for an open or locked activity: a cropped remote image on the left, then the title
 * and a duration chip. The image height is tied to the measured height of the text column.
 */
@Composable
fun ActivityCard(
    isLocked: Boolean,
    imageUrl: String,
    title: String,
    duration: String,
    activityType: ActivityType,
) {
    // Holds the text column's measured height in pixels. It starts at 0, so on the first frame the
    // image is only Spacing.large tall until onSizeChanged reports a size and triggers
    // recomposition.
    var textHeight by remember { mutableIntStateOf(0) }
    val chipColor = if (isLocked) {
        LocalAppColors.current.chipLocked
    } else {
        LocalAppColors.current.chip
    }
    val animatedChipColor by animateColorAsState(chipColor)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.compact),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image follows the height of the text column next to it
        val imageHeight = with(LocalDensity.current) { textHeight.toDp() } + Spacing.large
        RemoteImage(
            modifier = Modifier
                .height(imageHeight)
                .width(MindDimens.cardImageWidth)
                .clip(RoundedCornerShape(topStart = CornerRadii.large, bottomStart = CornerRadii.large)),
            url = imageUrl,
            contentScale = ContentScale.Crop,
            placeholder = { Box(Modifier.fillMaxSize()) },
            alignment = Alignment.Center,
        )
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(Spacing.regular)
                .onSizeChanged { textHeight = it.height }
        ) {
            Text(
                text = title,
                color = LocalAppColors.current.textTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalBodyTypography.current.medium,
            )
            Spacer(Modifier.height(Spacing.medium))
            // MOOD_RECAP cards show no duration chip. A fixed spacer takes the chip's place so the
            // text column keeps a comparable height.
            if (activityType != ActivityType.MOOD_RECAP) {
                ActivityIcon(duration, activityType, animatedChipColor)
            } else {
                Spacer(Modifier.height(MindDimens.moodRecapSpacing))
            }
        }
    }
}

/**
 * A rounded chip showing the duration text, optionally preceded by an icon chosen by activity
 * type. The chip color comes from the caller, so ActivityCard can pass its animated locked or
 * unlocked color.
 */
@Composable
fun ActivityIcon(
    duration: String,
    activityType: ActivityType,
    backgroundColor: Color,
) {
    // Timer and form types share one icon, both Phoenix types take theirs from LocalMindResources,
    // and media has its own. Every other type maps to null and shows text only.
    val iconRes: Int? = when (activityType) {
        ActivityType.TIMER, ActivityType.FORM -> 2131231569
        ActivityType.PHOENIX, ActivityType.PHOENIX_MINDFULNESS -> LocalMindResources.current.phoenixIcon
        ActivityType.MEDIA -> 2131231402
        else -> null
    }
    val shape = LocalAppShapes.current.small
    Box(modifier = Modifier.background(backgroundColor, shape)) {
        val horizontalPadding = Spacing.extraSmall
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = Spacing.compact),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer sits inside the null check, so a chip without an icon has no leading gap
            // before the duration.
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Spacing.medium),
                )
                Spacer(Modifier.width(horizontalPadding))
            }
            Text(
                text = duration,
                color = LocalAppColors.current.textBody,
                style = LocalCaptionTypography.current.regular,
            )
        }
    }
}

/**
 * A circular avatar beside a message. The row's vertical alignment depends on whether the measured
 * message is taller than the avatar.
 */
@Composable
fun PhotoMessageHeader(photoUrl: String, message: String) {
    var messageHeight by remember { mutableIntStateOf(0) }
    val imageSize = Spacing.avatar
    // Multi-line messages taller than the photo are aligned to the top
    val verticalAlignment = if (messageHeight > with(LocalDensity.current) { imageSize.toPx() }) {
        Alignment.Top
    } else {
        Alignment.CenterVertically
    }
    // IntrinsicSize.Min makes the row only as tall as its tallest child needs, so the avatar and
    // message share that height when aligning.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(Spacing.extraSmall),
        verticalAlignment = verticalAlignment,
    ) {
        RemoteImage(
            modifier = Modifier.size(imageSize),
            url = photoUrl,
            shape = CircleShape,
            contentScale = ContentScale.Crop,
            placeholder = { Box(Modifier.fillMaxSize()) },
        )
        Text(
            text = message,
            modifier = Modifier.onSizeChanged { messageHeight = it.height },
            color = LocalAppColors.current.textBody,
            style = LocalTitleTypography.current.medium,
        )
    }
}

/**
 * A clickable row with a leading icon and a label. The click handler is attached to the whole row,
 * so tapping the icon, spacer or text all call onClick.
 */
@Composable
fun RetryButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(start = Spacing.medium)
            .composedClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(2131231189), contentDescription = null)
        Spacer(Modifier.width(Spacing.extraSmall))
        Text(
            text = stringResource(2131952065),
            color = LocalAppColors.current.textBody,
            style = LocalBodyTypography.current.regular,
        )
    }
}

/**
 * A small success-colored circle with a centered image. The padding is applied before the
 * background, so the circle is drawn inset within the padding rather than filling it.
 */
@Composable
fun PlaceholderIcon() {
    Box(
        modifier = Modifier
            .padding(Spacing.extraSmall)
            .background(LocalAppColors.current.success, CircleShape)
            .size(Spacing.small),
        contentAlignment = Alignment.Center,
    ) {
        Image(painter = painterResource(2131231600), contentDescription = null)
    }
}

/**
 * The Lottie composition is requested on every composition regardless of isPlaying. The animation
 * itself is added only while isPlaying is true, so setting it to false removes it from the layout
 * entirely.
 */
@Composable
fun SuccessAnimation(modifier: Modifier, isPlaying: Boolean) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(LocalMindResources.current.celebrationLottie)
    )
    if (isPlaying) {
        LottieAnimation(
            composition = composition,
            modifier = modifier,
            isPlaying = isPlaying,
        )
    }
}

/**
 * The day-level summary row at the end of the timeline. It tints its icon and colors its text by
 * whether the whole day is completed, and uses the same icon size as the area connector anchor.
 */
@Composable
fun ProgressLabel(isCompleted: Boolean) {
    val (iconColor, textColor) = if (isCompleted) {
        LocalAppColors.current.successIcon to LocalAppColors.current.textTitle
    } else {
        LocalAppColors.current.neutral to LocalAppColors.current.textMuted
    }
    Row {
        Image(
            painter = painterResource(2131231534),
            contentDescription = null,
            modifier = Modifier.size(MindDimens.areaIconSize),
            colorFilter = ColorFilter.tint(iconColor),
        )
        Spacer(Modifier.width(Spacing.medium))
        Text(
            text = stringResource(2131960073),
            color = textColor,
            style = LocalBodyTypography.current.medium,
        )
    }
}
