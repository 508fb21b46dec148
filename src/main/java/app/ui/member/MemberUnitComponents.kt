/*
 * Renders a vertical list of steps, each an icon with an optional animated badge and optional
 * trailing content, joined by vertical connector lines that can carry a deadline label.
 * MemberUnitList drives the rest. For each step it works out staggered animation delays and picks
 * icon and badge resources from the step's error and checked flags and the member unit type. It
 * passes these to TwoOptionRow, which centres IconBadge in a fixed box, and IconBadge shows the
 * badge through StatusIndicator. Between steps, LabeledValue draws the connector, and TextLabel
 * shows the deadline.
 */
package app.ui.member

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.member.hasAlternateStepIcons
import app.ui.dimens11.Dimens
import app.ui.strings.localizedString
import com.talratix.guarda.domain.member.MemberUnitType

/**
 * Shows the icon only while enabled is true, using the enter transition passed as colors and the
 * exit transition passed as shape; the image is a square of side paddingBottom.
 */
@Composable
fun StatusIndicator(
    iconRes: Int,
    enabled: Boolean,
    paddingBottom: Dp,
    colors: EnterTransition,
    shape: ExitTransition
) {
    AnimatedVisibility(
        visible = enabled,
        enter = colors,
        exit = shape
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.size(paddingBottom)
        )
    }
}

/**
 * Places a fixed-size icon box between optional slots, each of which takes weight 1f. With both
 * slots present the icon box sits centred. With only endIcon, as MemberUnitList passes it, the
 * icon sits at the start and the trailing content fills the remaining width. Start content is
 * end-aligned so it sits against the icon.
 */
@Composable
fun TwoOptionRow(
    enabled: Boolean,
    paddingBottom: Dp,
    colors: EnterTransition,
    shape: ExitTransition,
    iconRes: Int,
    badgeRes: Int?,
    startIcon: (@Composable () -> Unit)?,
    endIcon: (@Composable () -> Unit)?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (startIcon != null) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                startIcon()
            }
        }
        Box(
            modifier = Modifier.size(Dimens.stepIconBoxWidth, Dimens.stepIconBoxHeight),
            contentAlignment = Alignment.Center
        ) {
            IconBadge(
                enabled = enabled,
                paddingBottom = paddingBottom,
                colors = colors,
                shape = shape,
                iconRes = iconRes,
                badgeRes = badgeRes
            )
        }
        if (endIcon != null) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                endIcon()
            }
        }
    }
}

/**
 * Draws the base icon, then the badge at the same size when badgeRes is non-null; both go into the
 * caller's Box, which centres and overlays them, so the badge sits on top of the icon.
 */
@Composable
fun IconBadge(
    enabled: Boolean,
    paddingBottom: Dp,
    colors: EnterTransition,
    shape: ExitTransition,
    iconRes: Int,
    badgeRes: Int?
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = "",
        modifier = Modifier.size(paddingBottom)
    )
    if (badgeRes != null) {
        StatusIndicator(
            iconRes = badgeRes,
            enabled = enabled,
            paddingBottom = paddingBottom,
            colors = colors,
            shape = shape
        )
    }
}

/**
 * After each step except the last, it draws a spacer, a connector and another spacer.
 * paddingBottom becomes the connector's minimum height. When rowContentPadding is given, it
 * renders trailing content for each step and also makes the connectors reserve trailing space, so
 * they line up with the icons.
 */
@Composable
fun MemberUnitList(
    memberUnitType: MemberUnitType,
    step: List<Step>,
    enabled: Boolean = true,
    paddingBottom: Dp = Dimens.stepConnectorMinHeight,
    rowContentPadding: (@Composable (Step) -> Unit)?
) {
    Column {
        step.forEachIndexed { index, item ->
            // Steps appear one after another, from the top or from the bottom of the list
            val durationMillis = (if (enabled) index else step.size - index) * 200
            // Starts false so the first frame uses the hidden size and the grow animation has
            // somewhere to start from; rememberSaveable keeps the flag across recreation.
            var isVisible by rememberSaveable { mutableStateOf(false) }
            val isChecked = item.isChecked
            val withError = item.withError
            // Grows the icon from the hidden size to the checked or unchecked size over 500 ms,
            // after this step's delay.
            val iconSize by animateDpAsState(
                targetValue = if (isChecked) {
                    if (isVisible) Dimens.stepIconCheckedSize else Dimens.stepIconHiddenSize
                } else {
                    if (isVisible) Dimens.stepIconUncheckedSize else Dimens.stepIconHiddenSize
                },
                animationSpec = tween(durationMillis = 500, delayMillis = durationMillis)
            )
            // The badge starts 300 ms after the icon. For example, step 1 with enabled true grows
            // its icon at 200 ms and its badge at 500 ms; the exit transition uses the same delay.
            val badgeDelayMillis = durationMillis + 300
            val chipEnterTransition = scaleIn(tween(durationMillis = 500, delayMillis = badgeDelayMillis))
            val chipExitTransition = scaleOut(tween(durationMillis = 500, delayMillis = badgeDelayMillis))
            // The error check comes first, so a step that is both errored and checked shows the
            // error icon; hasAlternateStepIcons chooses between the two icon sets.
            val iconRes =
                if (hasAlternateStepIcons(memberUnitType)) {
                    when {
                        withError -> 2131231848
                        isChecked -> 2131231843
                        else -> 2131231845
                    }
                } else {
                    when {
                        withError -> 2131231847
                        isChecked -> 2131231841
                        else -> 2131231844
                    }
                }
            // Unchecked steps without an error get null, so IconBadge skips StatusIndicator
            // entirely; the checked badge is the same in both sets.
            val badgeRes: Int? =
                if (hasAlternateStepIcons(memberUnitType)) {
                    when {
                        withError -> 2131231592
                        isChecked -> 2131231842
                        else -> null
                    }
                } else {
                    when {
                        withError -> 2131231591
                        isChecked -> 2131231842
                        else -> null
                    }
                }
            // Starts the appear animation once the step enters the composition
            LaunchedEffect(Unit) {
                isVisible = true
            }
            // Binds the per-step callback to this item as a no-argument slot, or gives null so
            // TwoOptionRow leaves the trailing slot out.
            val rowContent: (@Composable () -> Unit)? =
                if (rowContentPadding == null) {
                    null
                } else {
                    { rowContentPadding(item) }
                }
            // Receives this step's isVisible flag rather than the list's enabled parameter, so the
            // badge appears together with the icon animation.
            TwoOptionRow(
                enabled = isVisible,
                paddingBottom = iconSize,
                colors = chipEnterTransition,
                shape = chipExitTransition,
                iconRes = iconRes,
                badgeRes = badgeRes,
                startIcon = null,
                endIcon = rowContent
            )
            if (index != step.lastIndex) {
                Spacer(modifier = Modifier.height(Dimens.stepSpacing))
                val dividerColor =
                    if (isChecked && step[index + 1].isChecked) {
                        ThemeLocals.colors.current.progressActive
                    } else {
                        ThemeLocals.colors.current.progressInactive
                    }
                // A null deadline draws the connector with no label.
                val deadline = item.deadline?.let { localizedString(it) }
                LabeledValue(
                    value = deadline,
                    color = dividerColor,
                    minHeight = paddingBottom,
                    hasLeadingSpace = false,
                    hasTrailingSpace = rowContentPadding != null
                )
                Spacer(modifier = Modifier.height(Dimens.stepSpacing))
            }
        }
    }
}

/**
 * Centres a vertical divider in a box as wide as the step icon box, so it lines up under the
 * icons, with optional text to its right. IntrinsicSize.Max lets fillMaxHeight stretch the divider
 * to the tallest child, such as two-line text, while heightIn keeps it at least minHeight. The
 * optional weighted boxes on either side mirror the slots of TwoOptionRow.
 */
@Composable
fun LabeledValue(
    value: String?,
    color: Color,
    minHeight: Dp,
    hasLeadingSpace: Boolean,
    hasTrailingSpace: Boolean
) {
    Row(modifier = Modifier.height(IntrinsicSize.Max)) {
        if (hasLeadingSpace) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f))
        }
        Row {
            Box(
                modifier = Modifier.width(Dimens.stepIconBoxWidth),
                contentAlignment = Alignment.Center
            ) {
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .heightIn(min = minHeight)
                        .width(Dimens.stepConnectorWidth),
                    color = color
                )
            }
            if (value != null) {
                Spacer(modifier = Modifier.width(Dimens.stepLabelSpacing))
                TextLabel(text = value)
            }
        }
        if (hasTrailingSpace) {
            Box(modifier = Modifier.fillMaxWidth().weight(1f))
        }
    }
}

/**
 * Shows secondary-coloured caption text, cut off with an ellipsis after two lines.
 */
@Composable
fun TextLabel(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = ThemeLocals.colors.current.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = ThemeLocals.typography.current.caption
    )
}
