/*
 * Builds the weekly goal status screen from small composables: a header with a title, a
 * count-filled subtitle and an optional message row, plus an animated progress area.
 * showContinueButton places showProgress inside a top navigation bar. In showProgress, a one-shot
 * LaunchedEffect flips two remembered flags in order: showBar after one second, then showDots 400
 * ms later. showBar grows three track circles and reveals the badge, while showDots is passed on
 * as the ring's animate flag. Every size in the progress area is derived from the current screen
 * width, so the layout scales with the device.
 */
package app.ui.compose7

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.delay
import app.model.WeekStatus
import app.model.StatusHeaderModel
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.format.formatCount
import app.ui.draw.GoalRingsCanvas
import app.ui.goal.GoalProgressRing
import app.ui.progress.ProgressDimens
import ui.topnav.TopNavigationConfigs
import app.topnav.TopNavigationBar

/**
 * Resolves the title and the subtitle from string resources, filling the subtitle format with the
 * count passed through formatCount, and centres both horizontally.
 */
@Composable
fun showStatusHeader(header: StatusHeaderModel, message: String?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val titleText = stringResource(header.title)
        Text(
            text = titleText,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTitleTypography.current.headline
        )
        Spacer(Modifier.height(Dimens.titleSpacing))

        val subtitleText = stringResource(header.subtitleFormat, formatCount(header.subtitleCount))
        Text(
            text = subtitleText,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalBodyTypography.current.body
        )

        // A null message drops both the spacer and the message row, so no empty gap is left below
        // the subtitle.
        if (message != null) {
            Spacer(Modifier.height(Dimens.messageSpacing))
            showMessage(message)
        }
    }
}

/**
 * Sizes come from the screen width: at 400dp wide, startSize is 128dp, step is 192dp and spacing
 * is 32dp, so the tracks grow to 192, 224 and 256dp.
 */
@Composable
fun showProgress(weekStatus: WeekStatus) {
    val widthDp = LocalConfiguration.current.screenWidthDp.dp
    val startSize = widthDp * 0.32f
    val step = widthDp * 0.48f
    val spacing = widthDp * 0.08f
    // Both flags start false, so the first frame draws every track at startSize and hides the
    // badge; remember keeps them across recompositions.
    val showBar = remember { mutableStateOf(false) }
    val showDots = remember { mutableStateOf(false) }
    // Reveal the rings first, then start the progress animation.
    LaunchedEffect(Unit) {
        // With the key Unit, this sequence runs once each time the composable enters composition,
        // not on every recomposition.
        delay(1000L)
        showBar.value = true
        delay(400L)
        showDots.value = true
    }
    // Both layers share one centred Box, so the growing tracks and the ring stay concentric.
    Box(contentAlignment = Alignment.Center) {
        showProgressBars(startSize, step, spacing, showBar.value)
        // With a count of 3 the partial index is 2. With a count of 0, max clamps it to 0 instead
        // of -1.
        val dayCount = weekStatus.count
        showDayIndicators(
            startSize,
            dayCount,
            Math.max(dayCount - 1, 0),
            weekStatus.goal,
            showBar.value,
            showDots.value
        )
    }
}

/**
 * Each of the three circles animates from startSize to step plus i times spacing when showBar
 * turns true, and back to startSize if it turns false.
 */
@Composable
fun showProgressBars(startSize: Dp, step: Dp, spacing: Dp, showBar: Boolean) {
    val sizes = buildList {
        for (i in 0 until 3) {
            val target = if (showBar) {
                i * spacing + step
            } else {
                startSize
            }
            // The low stiffness of 50 and the 0.75 damping give a slow growth with a slight
            // overshoot; each circle keeps its own animation state.
            add(animateDpAsState(target, spring(dampingRatio = 0.75f, stiffness = 50f)))
        }
    }
    val trackColor = LocalAppColors.current.textPrimary.copy(alpha = 0.1f)
    Box(contentAlignment = Alignment.Center) {
        // Each animated value is a diameter in Dp, so it is converted to pixels inside the draw
        // scope and halved to get the radius.
        GoalRingsCanvas(Modifier) {
            sizes.forEach { size ->
                drawCircle(color = trackColor, radius = size.value.toPx() / 2f)
            }
        }
        // This bordered circle stays fixed at startSize while the tracks expand behind it.
        Box(
            modifier = Modifier
                .size(startSize)
                .border(ProgressDimens.strokeWidth, LocalAppColors.current.progressBorder, CircleShape)
                .aspectRatio(1f)
        )
    }
}

/**
 * Pins the ring to the parent's top and bottom, then anchors the badge below the ring, offset by
 * Dimens.badgeSpacing.
 */
@Composable
fun showDayIndicators(
    startSize: Dp,
    filledCount: Int,
    partialIndex: Int,
    totalCount: Int,
    showBar: Boolean,
    showDots: Boolean
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (ring, badge) = createRefs()
        GoalProgressRing(
            Modifier.constrainAs(ring) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            startSize,
            ProgressDimens.strokeWidth,
            filledCount,
            totalCount,
            partialIndex,
            LocalAppColors.current.progressColor,
            valueTextStyle = LocalLabelTypography.current.value,
            labelTextStyle = LocalLabelTypography.current.label,
            animate = showDots
        )
        // When showBar turns true, the badge slides up from half its own height lower while
        // scaling in.
        AnimatedVisibility(
            visible = showBar,
            modifier = Modifier.constrainAs(badge) {
                top.linkTo(ring.bottom, Dimens.badgeSpacing)
            },
            enter = slideInVertically(spring(stiffness = 200f)) { it / 2 } + scaleIn()
        ) {
            GoalReachedBadge()
        }
    }
}

/**
 * Draws the message on a rounded background next to a decorative icon; the icon's null
 * contentDescription leaves it out of accessibility output.
 */
@Composable
fun showMessage(message: String) {
    Row(
        modifier = Modifier
            .background(LocalAppColors.current.messageBackground, LocalShapes.current.medium)
            .padding(Dimens.messagePadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231277),
            contentDescription = null,
            modifier = Modifier.size(ProgressDimens.iconSize)
        )
        // This gap reuses messagePadding, so the space between icon and text matches the row's
        // inner padding.
        Spacer(Modifier.width(Dimens.messagePadding))
        Text(
            text = message,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalBodyTypography.current.caption
        )
    }
}

/**
 * Fills the available space with a top navigation bar that hides the back action, takes its title
 * from a string resource and hosts the progress area as its content.
 */
@Composable
fun showContinueButton(
    modifier: Modifier = Modifier,
    weekStatus: WeekStatus,
    onContinueButtonClick: () -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        TopNavigationBar(
            navigation = TopNavigationConfigs.create(
                showBack = false,
                title = stringResource(2131969891)
            )
        ) {
            showProgress(weekStatus)
        }
    }
}
