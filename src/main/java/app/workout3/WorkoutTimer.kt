/*
 * Lays out a workout timer screen. A top bar with the title and a close action sits above a
 * scrollable column that centres a progress circle, overlaid by a star-system canvas, and places
 * play, pause and stop controls below it. Timer values and callbacks pass straight to TimerCircle
 * and TimerControls. The only local state is the measured size of the circle's box, which is fed
 * to StarSystemCanvas so the overlay gets the same bounds as the circle.
 */
package app.workout3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.times
import colorutils.timerProgressColor
import com.talratix.guarda.common.timer.TimerState
import app.ui.dimens11.Dimens
import extensions.orZero
import app.whiteboard.StarSystemState
import app.compose.screen.ThemeLocals.LocalAppColors
import theme.LocalPrimaryButtonStyle
import theme.LocalSecondaryButtonStyle
import timer.TimerCircle
import timer.TimerControls
import timersizes.TimerSizes

@Composable
fun WorkoutTimer(
    modifier: Modifier = Modifier,
    title: String,
    timerState: TimerState,
    elapsedMillis: Long,
    timerStep: Int,
    remainingMillis: Long? = null,
    animatedProgress: State<Float>? = null,
    isPaused: Boolean?,
    colorIndex: Int,
    starSystemState: StarSystemState = StarSystemState(),
    onPlayWorkout: () -> Unit,
    onPauseWorkout: () -> Unit,
    onStopWorkout: () -> Unit,
    onClose: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        backgroundColor = LocalAppColors.current.backgroundPrimary,
        topBar = {
            WorkoutTopBarContent(
                title = title,
                onClose = onClose
            )
        },
        content = { paddingValues ->
            BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // heightIn(min = maxHeight) makes the column at least as tall as the Scaffold body, so
            // the two weighted spacers split the spare height and centre the circle vertically. On
            // screens too short for the content, the column grows taller and verticalScroll lets
            // it scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .heightIn(min = maxHeight),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This fixed gap stays under the top bar even when the weighted spacer below
                // shrinks to zero on short screens.
                Spacer(modifier = Modifier.height(Dimens.spacingLarge))
                Spacer(modifier = Modifier.weight(1f))
                // Starts at 0x0 and is set only after the box is first measured, so the canvas
                // first composes with a zero size and recomposes once the size is known.
                val containerSize = remember { mutableStateOf(IntSize(0, 0)) }
                Box(modifier = Modifier.onSizeChanged { containerSize.value = it }) {
                    // stepCount is passed only when it is positive and is null otherwise.
                    // getOrNull yields null when currentIndex is outside systems, and that null,
                    // or a null number, goes through orZero.
                    TimerCircle(
                        timerState,
                        elapsedMillis,
                        timerStep,
                        remainingMillis,
                        animatedProgress,
                        starSystemState.stepCount.takeIf { it > 0 },
                        starSystemState.systems.getOrNull(starSystemState.currentIndex)?.number.orZero(),
                        LocalAppColors.current.timerProgressColor(),
                        size = TimerSizes.circleSize,
                        strokeWidth = Dimens.timerStrokeWidth,
                        textColor = LocalAppColors.current.textPrimary,
                        trackColor = LocalAppColors.current.timerTrack,
                    ) {
                        TimerCenterContent(
                            isPaused = isPaused,
                            colorIndex = colorIndex,
                        )
                    }
                    // StarSystemCanvas is declared after TimerCircle in the same Box, so it is
                    // drawn on top of the circle, centred, and given the box's measured size.
                    StarSystemCanvas(
                        Modifier.align(Alignment.Center),
                        containerSize.value,
                        starSystemState,
                        0f,
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                TimerControls(
                    timerState = timerState,
                    primaryStyle = LocalPrimaryButtonStyle.current,
                    secondaryStyle = LocalSecondaryButtonStyle.current,
                    onPlay = onPlayWorkout,
                    onPause = onPauseWorkout,
                    onStop = onStopWorkout,
                )
                // The bottom gap is twice spacingLarge, using Dp multiplied by an Int.
                Spacer(modifier = Modifier.height(2 * Dimens.spacingLarge))
            }
            }
        },
    )
}
