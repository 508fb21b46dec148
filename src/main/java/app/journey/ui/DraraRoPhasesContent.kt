/*
 * Builds the body of a journey phase card: an optional ProgressBar, a header row with the current
 * phase name and, if present, the next milestone title, a divider, and then a phase timeline. The
 * timeline stacks three Rows in one Box (segment bars, end-of-phase markers and a progress label),
 * and each Row walks phaseState.phases in the same order. progressIndex flags every phase from
 * that index onward, and the flag drives blurring and the marker and label styling. While the
 * current phase's segment is unfinished, WidthReportingCallback writes its laid-out width into
 * phaseWidth.
 */
package app.journey.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.onGloballyPositioned
import app.R
import app.care.model.DraraRo
import app.care.model.DraraRoProgressPhase
import app.journey.dimens.JourneyDimens
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import care.journey.colors.phaseColors

/**
 * The result is a ColumnScope extension lambda, so nothing is drawn until a caller invokes it
 * inside a Column's content.
 */
fun draraRoPhasesContent(
    showsProgress: Boolean,
    phaseState: DraraRo,
    progressIndex: Int?,
    currentPhase: DraraRoProgressPhase,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(Dimens.sizeSixteen),
    ) {
        if (showsProgress) {
            ProgressBar()
        }
        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
        ) {
            PhaseHeader(
                phase = phaseState.currentPhase,
                title = phaseState.currentPhaseName,
            )
            // The spacer and milestone title appear only when nextMilestoneName is non-null;
            // otherwise the row holds the header alone.
            phaseState.nextMilestoneName?.let {
                SectionSpacer()
                SectionTitle(
                    title = it,
                )
            }
        }
        // Receives the width of the segment of the phase in progress
        val phaseWidth = remember { mutableIntStateOf(0) }
        HorizontalDivider(
            modifier = Modifier.padding(vertical = Dimens.sizeSixteen),
            thickness = Dimens.dividerThickness,
            color = LocalAppColors.current.lightGray,
        )
        // The Box overlays its three Rows. All three use the same phases, the same null-type
        // filter and the same weights, so cell i of each Row covers the same horizontal span, and
        // barEndPadding narrows all three equally.
        Box(
            modifier = Modifier
                .padding(vertical = Dimens.sizeTwelve)
                .padding(end = Dimens.barEndPadding),
        ) {
            // Progress segments, one per phase
            Row(
                modifier = Modifier,
            ) {
                phaseState.phases.forEachIndexed { index, phase ->
                    val isCurrentPhase = progressIndex?.let {
                        // True for every index at or after progressIndex, and false everywhere
                        // when progressIndex is null; for example, progressIndex 2 over four
                        // phases flags indices 2 and 3.
                        index >= it
                    } ?: false

                    val phaseType = phase.type
                    val phaseProgress = phase.donePercentage
                    // A phase without a type gets no cell here or in the two Rows below, so its
                    // weight is left out of the layout entirely.
                    if (phaseType != null) {
                        val phaseColor = phaseType.phaseColors().first
                        // The weight sets the segment's share of the Row's width, and Unbounded
                        // lets the blur of flagged phases spread past the segment's bounds.
                        val segmentModifier = Modifier
                            .weight(phase.weight)
                            .run {
                                if (isCurrentPhase) {
                                    blur(Dimens.blurRadius, BlurredEdgeTreatment.Unbounded)
                                } else {
                                    this
                                }
                            }
                        Box(
                            modifier = segmentModifier,
                        ) {
                            // Only a segment whose type equals phaseState.currentPhase and whose
                            // donePercentage is not exactly 1f gets the callback; in every other
                            // case phaseWidth keeps 0 or the last width reported.
                            val isCurrentPhaseModifier = if (
                                phaseProgress == 1f ||
                                phase.type != phaseState.currentPhase
                            ) {
                                Modifier
                            } else {
                                // Mode 0 makes the callback read the LayoutCoordinates and store
                                // size.width in phaseWidth each time this Row is positioned.
                                Modifier.onGloballyPositioned(
                                    remember { WidthReportingCallback(phaseWidth, 0) },
                                )
                            }
                            Row(
                                modifier = isCurrentPhaseModifier,
                            ) {
                                // A phase other than currentPhase with any progress draws full, so
                                // 0.4 becomes 1f. One at 0f stays empty, and currentPhase itself
                                // at 0.4 draws 0.4.
                                ProgressSegments(
                                    progress = if (currentPhase != phase &&
                                        phaseProgress != 0f
                                    ) {
                                        1f
                                    } else {
                                        phaseProgress
                                    },
                                    progressColor = phaseColor,
                                )
                            }
                        }
                    }
                }
            }
            // Markers at the end of each phase
            Row(
                modifier = Modifier,
            ) {
                phaseState.phases.forEachIndexed { index, phase ->
                    val isCurrentPhase = progressIndex?.let {
                        index >= it
                    } ?: false

                    val phaseType = phase.type
                    val phaseProgress = phase.donePercentage
                    if (phaseType != null) {
                        val phaseColor = phaseType.phaseColors().first
                        // The offset shifts the whole weighted cell by the JourneyDimens marker
                        // offsets. CenterEnd then puts the marker at the right edge of the phase's
                        // span, where it meets the next phase.
                        val segmentModifier = Modifier
                            .weight(phase.weight)
                            .offset(JourneyDimens.markerOffsetX, JourneyDimens.markerOffsetY)
                        Box(
                            modifier = segmentModifier,
                            contentAlignment = Alignment.CenterEnd,
                        ) {
                            // Only an exact 1f counts as complete, so 0.999 still gets neutral300
                            // and circle_background.
                            val markerColor = if (phaseProgress == 1f) {
                                phaseColor
                            } else {
                                LocalAppColors.current.neutral300
                            }
                            val iconId = if (phaseProgress == 1f) {
                                R.drawable.ic_circle
                            } else {
                                R.drawable.circle_background
                            }
                            PhaseMarker(isCurrentPhase, markerColor, iconId)
                        }
                    }
                }
            }
            // Progress label under the current phase
            Row(
                modifier = Modifier,
            ) {
                phaseState.phases.forEachIndexed { index, phase ->
                    val isCurrentPhase = progressIndex?.let {
                        index >= it
                    } ?: false

                    val phaseType = phase.type
                    if (phaseType != null) {
                        val phaseColor = phaseType.phaseColors().first
                        Box(
                            modifier = Modifier.weight(phase.weight),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            // Phases not equal to currentPhase keep an empty weighted box so the
                            // label lines up under its own segment. A null progressInfo or label
                            // falls back to an empty string.
                            if (phase == currentPhase) {
                                CurrentPhaseProgressLabel(
                                    isCurrentPhase,
                                    phase.donePercentage,
                                    phaseColor,
                                    phaseState.progressInfo?.label ?: "",
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
