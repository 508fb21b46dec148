/*
 * Shows the home screen's pending actions as a horizontally scrolling row of cards, or one
 * skeleton card while loading. PendingActionsList chooses between the loading and list states and
 * sets each card's width fraction from the action count. It also records the tallest card measured
 * so far and makes every card at least that tall. Each card goes through AnimatedPendingAction,
 * which holds a local dismissed flag: the dismiss icon sets it, the card shrinks, fades and
 * narrows over 500 ms, and an effect passes the dismissal to the caller. PendingActionContent
 * builds the card from the icon, title, subtitle and optional dismiss-icon composables below.
 */
package app.home.pendingactions

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.home.HomeCardDimens
import app.i18n.localizedText
import shimmer.SkeletonBox as LoadingCard
import app.ui.components.RemoteIcon
import app.ui.modifier.cardShadow
import app.ui.theme.CornerRadii
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTitleTypography
import app.compose.screen.ThemeLocals.LocalAppTypography
import spacing.Spacing
import app.ui.util.pxToDp
import pending.actions.PendingAction
import pending.actions.PendingActions

@Composable
internal fun AnimatedPendingAction(
    scope: LazyItemScope,
    modifier: Modifier,
    action: PendingAction,
    widthFraction: Float,
    onDismiss: (() -> Unit)?,
    onClick: () -> Unit,
) {
    // Items are keyed by uuid, so this remembered flag stays with its action, not with a list
    // position, when items move or are removed.
    var dismissed by remember { mutableStateOf(false) }
    // Once the card has been dismissed, report it to the caller.
    LaunchedEffect(dismissed) {
        // The effect also runs on first composition with false, so the guard matters. Only a
        // false-to-true change calls onDismiss, and it runs as the shrink animation starts, not
        // after it ends.
        if (dismissed) {
            onDismiss?.invoke()
        }
    }
    val contentScale by animateFloatAsState(
        targetValue = if (dismissed) 0f else 1f,
        animationSpec = tween(durationMillis = 500),
    )
    val contentAlpha by animateFloatAsState(
        targetValue = if (dismissed) 0f else 1f,
        animationSpec = tween(durationMillis = 500),
    )
    // With widthFraction 0.88 in a 400 px wide parent, the card starts at 352 px and narrows to 0,
    // so its neighbours slide in to close the gap.
    val fraction by animateFloatAsState(
        targetValue = if (dismissed) 0f else widthFraction,
        animationSpec = tween(durationMillis = 500),
    )
    // fillParentMaxWidth and animateItem are LazyItemScope extensions, so they are only reachable
    // inside this scope.
    with(scope) {
        val itemModifier = modifier
            .graphicsLayer {
                this.alpha = contentAlpha
                scaleX = contentScale
                scaleY = contentScale
            }
            .testTag("home_card_pending_actions")
            .fillParentMaxWidth(fraction)
            .animateItem(
                fadeInSpec = spring(stiffness = Spring.StiffnessMediumLow),
                placementSpec = spring(
                    stiffness = Spring.StiffnessMediumLow,
                    visibilityThreshold = IntOffset(1, 1),
                ),
                fadeOutSpec = spring(stiffness = Spring.StiffnessMediumLow),
            )
        // handleDismiss is null exactly when onDismiss is null, which hides the dismiss icon.
        // Otherwise it only flips the local flag, and the caller's callback runs later through the
        // effect above.
        val handleDismiss: (() -> Unit)? = if (onDismiss != null) {
            remember { { dismissed = true } }
        } else {
            null
        }
        PendingActionContent(
            modifier = itemModifier,
            icon = action.icon,
            title = action.title,
            subtitle = action.text,
            onDismiss = handleDismiss,
            onClick = onClick,
        )
    }
}

@Composable
internal fun PendingActionContent(
    modifier: Modifier,
    icon: String,
    title: String,
    subtitle: String,
    onDismiss: (() -> Unit)?,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val shapes = LocalAppShapes.current
    // The shadow is applied before clip so it is not cut off. Clip comes before background and
    // clickable so that both follow the card shape.
    Box(
        modifier = modifier
            .cardShadow(
                color = colors.textPrimary,
                alpha = 0.05f,
                cornerRadius = CornerRadii.card,
                offsetY = 0.dp,
                blurRadius = HomeCardDimens.shadowBlur,
            )
            .clip(shapes.card)
            .background(colors.cardBackground)
            .clickable(onClick = onClick),
    ) {
        // The text column's weight gives it all width left after the fixed icon and the dismiss
        // icon. Top alignment keeps both icons at the top when the text wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.regular),
            horizontalArrangement = Arrangement.spacedBy(Spacing.regular),
            verticalAlignment = Alignment.Top,
        ) {
            PendingActionIcon(url = icon)
            Column(
                modifier = Modifier.weight(1f),
            ) {
                PendingActionTitleText(title = title)
                Spacer(Modifier.height(Spacing.small))
                PendingActionSubtitleText(
                    text = subtitle,
                )
            }
            // The dismiss icon has its own clickable, so a tap on it is handled there instead of
            // reaching the card's onClick.
            if (onDismiss != null) {
                PendingActionDismissIcon(
                    modifier = Modifier
                        .clip(shapes.dismissButton)
                        .clickable(onClick = remember(onDismiss) { { onDismiss() } }),
                    title = title,
                )
            }
        }
    }
}

@Composable
internal fun PendingActionIcon(
    modifier: Modifier = Modifier,
    url: String,
) {
    RemoteIcon(
        modifier = modifier,
        url = url,
        size = HomeCardDimens.iconSize,
        padding = HomeCardDimens.iconPadding,
        shape = LocalAppShapes.current.icon,
        backgroundColor = LocalAppColors.current.iconBackground,
        placeholder = {},
    )
}

@Composable
internal fun PendingActionDismissIcon(
    modifier: Modifier,
    title: String,
) {
    // The content description formats a string resource with the localized title, so screen
    // readers can tell apart the dismiss icons of different cards.
    Image(
        painter = painterResource(2131231281),
        contentDescription = stringResource(2131951768, localizedText(title)),
        modifier = modifier,
    )
}

@Composable
internal fun PendingActionSubtitleText(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Subtitles longer than two lines are cut off with an ellipsis.
    Text(
        text = localizedText(text),
        modifier = modifier
            .testTag("home_card_pending_actions_subtitle"),
        color = LocalAppColors.current.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalAppTypography.current.body,
    )
}

@Composable
internal fun PendingActionTitleText(
    modifier: Modifier = Modifier,
    title: String,
) {
    // The minimum height gives short and long titles the same block height, and CenterStart
    // centres a one-line title vertically within it.
    Box(
        modifier = modifier.heightIn(min = HomeCardDimens.titleMinHeight),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = localizedText(title),
            modifier = Modifier
                .testTag("home_card_pending_actions_title"),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalAppTitleTypography.current.title,
        )
    }
}

@Composable
internal fun PendingActionsList(
    modifier: Modifier,
    state: PendingActions?,
    isLoading: Boolean,
    scrollState: LazyListState = rememberLazyListState(),
    onPendingActionClick: (PendingAction) -> Unit,
    onPendingActionDismiss: (PendingAction) -> Unit,
) {
    // Tallest card measured so far; every card is given at least this height.
    val maxItemHeight = remember { mutableIntStateOf(0) }
    Column {
        // Loading takes precedence: the skeleton is shown even when state is non-null. When not
        // loading and state is null, only an empty Column is emitted.
        if (isLoading) {
            PendingActionsLoading()
        } else if (state != null) {
            // With more than one action, cards leave room for the next one to peek in.
            val widthFraction = if (state.count > 1) 0.88f else 1f
            LazyRow(
                modifier = modifier,
                state = scrollState,
                contentPadding = PaddingValues(horizontal = Spacing.regular),
                horizontalArrangement = Arrangement.spacedBy(Spacing.regular),
            ) {
                // LazyRow does not allow duplicate keys, so uuids must be unique within
                // state.actions.
                items(state.actions, key = { action -> action.uuid }) { action ->
                    AnimatedPendingAction(
                        scope = this,
                        modifier = Modifier
                            .onSizeChanged { size ->
                                if (size.height > maxItemHeight.intValue) {
                                    // The maximum only ever grows and is never reset. If cards
                                    // measure 300 px and 360 px, every card is then at least
                                    // pxToDp(360) tall, even after the 360 px card is dismissed.
                                    // It starts at 0, which sets no minimum.
                                    maxItemHeight.intValue = size.height
                                }
                            }
                            .heightIn(min = pxToDp(maxItemHeight.intValue)),
                        action = action,
                        widthFraction = widthFraction,
                        onDismiss = if (action.isDismissible) {
                            { onPendingActionDismiss(action) }
                        } else {
                            // Passing null makes the card non-dismissible, so no dismiss icon is
                            // drawn.
                            null
                        },
                        onClick = { onPendingActionClick(action) },
                    )
                }
            }
        }
    }
}

@Composable
internal fun PendingActionsLoading() {
    Column(modifier = Modifier.wrapContentHeight()) {
        // The horizontal padding matches the list's content padding, so the skeleton lines up with
        // where the first card will appear.
        LoadingCard(
            modifier = Modifier.padding(horizontal = Spacing.regular),
            height = HomeCardDimens.loadingHeight,
        )
    }
}
