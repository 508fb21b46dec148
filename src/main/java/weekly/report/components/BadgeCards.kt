/*
 * Lays out a weekly report's badge area: BadgeProgressCard stacks a header above BadgesCards and
 * drives one progress value from 0 to 1. That value fades the header out and, through
 * translateCircle, reports a rectangle that slides between two positions derived from the card
 * size. BadgesCards shows each badge in its own animated container when there are several, or one
 * summary section when there is exactly one.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.util.lerp
import app.ui.dimens11.Dimens.sizeTwoForty
import app.report.weekly.SyteNixPersonalGoal
import units.spToPx
import weekly.report.colors.ReportColorsLocal

@Composable
fun BadgesCards(
    modifier: Modifier,
    animate: Boolean,
    badges: List<SyteNixPersonalGoal>
) {

    Column(
        modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(sizeTwoForty, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // More than one badge gives one container per badge, with its index passed as borderWidth;
        // exactly one gives a single section; an empty list draws nothing.
        if (badges.size > 1) {
            badges.forEachIndexed { index: Int, badge: SyteNixPersonalGoal ->
                AnimatedGoalContainer(
                    visible = animate,
                    borderWidth = index,
                    padding = PaddingValues(ReportColorsLocal.current.badgePadding),
                    content = {
                        PersonalGoalCardContent(personalGoal = badge)
                    }
                )
            }
        } else if (badges.isNotEmpty()) {
            AnimatedGoalContainer(
                animate,
                padding = PaddingValues(ReportColorsLocal.current.singleBadgePadding)
            ) {
                ReportSection(
                    Modifier
                        .fillMaxWidth(),
                    title = NotesSection.Badge,
                    count = badges.count { it.achieved },
                    goals = badges
                )
            }


        }
    }

}

@Composable
fun BadgeProgressCard(
    modifier: Modifier = Modifier,
    animate: Boolean,
    title: String,
    subtitle: String,
    goals: List<String>,
    size: DpSize,
    badges: List<SyteNixPersonalGoal>,
    translateCircle: (Rect) -> Unit
) {
    // For a width that converts to 100 px, arrowWidth is 60, arrowHeight 45, arrowOffsetX -6 and
    // arrowEndX 77.5, so the rectangle grows from 60 to 45 px wide only in name: its width shrinks
    // from 60 to 45 as it moves.
    val arrowWidth = size.width.spToPx * 0.60f
    val arrowHeight = size.width.spToPx * 0.45f
    val arrowOffsetX = arrowWidth * -0.10f
    val arrowCenterX = size.height.spToPx / 2f - arrowWidth / 2f
    val arrowEndX = size.width.spToPx - arrowHeight / 2f
    val arrowStartY = size.height.spToPx - size.height.spToPx * 0.15f - arrowHeight

    // Remembered so recomposition keeps the current fraction instead of restarting at 0.
    val progress = remember { Animatable(0f) }

    // Reports the circle bounds, moved between both positions as the progress changes
    LaunchedEffect(arrowCenterX) {
        // Each change of progress emits a new rectangle, so the caller gets the start bounds at 0
        // and the end bounds at 1.
        snapshotFlow { progress.value }.collect { fraction ->
            translateCircle(
                Rect(
                    left = lerp(arrowOffsetX, arrowEndX, fraction),
                    top = lerp(arrowCenterX, arrowStartY, fraction),
                    right = lerp(arrowOffsetX + arrowWidth, arrowEndX + arrowHeight, fraction),
                    bottom = lerp(arrowCenterX + arrowWidth, arrowStartY + arrowHeight, fraction)
                )
            )
        }
    }

    // Animates the progress to one when animation is enabled
    LaunchedEffect(animate) {
        // When animate is false, progress is left where it is and does not reset to 0.
        if (animate) progress.animateTo(1f, tween(550))
    }

    Column(
        modifier.fillMaxSize()
    ) {

        ProgressReportHeader(
            Modifier.graphicsLayer {
                // The header is fully visible at progress 0 and invisible at 1.
                alpha = 1f - progress.value
            },
            title = title,
            text = subtitle,
            highlights = goals
        )

        // The weight lets the badges take all height left below the header.
        BadgesCards(
            Modifier.weight(1f),
            animate = animate,
            badges = badges
        )

    }

}
