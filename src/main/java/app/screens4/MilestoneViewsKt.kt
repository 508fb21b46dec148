/*
 * Draws a vertical journey timeline of phases and milestones in Compose, with layout measurements
 * fed back into state to place and scroll it. MilestonesScreen reads the view model's state and
 * shows either a loader or MilestonesContent, which stacks a scrollable PhaseList under a
 * bottom-aligned progress bar. PhaseList walks each phase's milestones and picks a featured,
 * standalone, end-aligned or start-aligned item for each one from its flags and the parity of its
 * slot. After the milestones it adds an optional phase label. Each item draws a connector curve
 * behind itself with drawConnector and a SubMilestoneRow of child dots along its bottom edge.
 * Positions reported by onGloballyPositioned flow upward as state: badge anchors in PhaseList size
 * the sub-rows, and the user marker's position drives the auto-scroll in MilestonesContent.
 */
package app.screens4

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import badge.JourneyProgressBar
import badge.MilestoneBadge
import badge.UserMarker
import collections.indexOfFirstOrNull
import com.talratix.guarda.member.care.journey.logic.model.DraraRo
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase
import app.care.model.DraraRoProgressUser
import app.care.model.Milestone
import app.care.model.MilestonesProgress
import com.talratix.guarda.member.care.journey.ui.JourneyAlignment
import dates.formatDate
import designsystem.AppTheme
import device.DeviceFeatures
import edges.FadingEdgesBox
import loading.LoadingContent
import parity.isEven
import phase.phaseColors
import spacing.Spacing
import status.isCompleted
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalEmphasisTypography
import app.compose.screen.ThemeLocals.LocalTypography
import timeline.LocalTimelineMetrics
import timeline.TimelineDimens

/**
 * Shows an optional single-line title above an optional single-line date. Whether a date is
 * present decides how the title looks. With both values null the Column is empty.
 */
@Composable
fun PhaseHeader(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    horizontalAlignment: Alignment.Horizontal,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontalAlignment,
    ) {
        if (title != null) {
            // Style and colour both depend on subtitle, not title: a title followed by a
            // completion date gets emphasis styling, and a lone title gets plain label typography
            // in the tertiary colour.
            val style = if (subtitle != null) {
                LocalEmphasisTypography.current.label
            } else {
                LocalTypography.current.label
            }
            val color = if (subtitle != null) {
                LocalAppColors.current.emphasisContent
            } else {
                LocalAppColors.current.tertiaryContent
            }
            Text(
                text = title,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )
        }
        if (subtitle != null) {
            Spacer(Modifier.height(Spacing.large))
            // The subtitle is treated as a timestamp in the first pattern and shown as a full
            // month name plus two-digit day. How a string that does not match is shown depends on
            // formatDate.
            Text(
                text = formatDate(subtitle, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd"),
                color = LocalAppColors.current.secondaryContent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.caption,
            )
        }
    }
}

/**
 * Centred milestone with its badge above its header, bottom-aligned inside a box of the featured
 * item height. It draws no connector and no sub-milestone row.
 */
@Composable
fun MilestoneItem(
    modifier: Modifier = Modifier,
    iconUrl: String?,
    title: String?,
    completedAt: String?,
    isLocked: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val baseModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = Spacing.medium)
        .height(TimelineDimens.featuredItemHeight)
    Column(
        modifier = if (isLocked) {
            // The blur uses Unbounded edges, so the blurred content may spread past the column
            // bounds instead of being clipped. When locked, the badge is also disabled through
            // enabled = !isLocked.
            baseModifier.blur(TimelineDimens.blurRadius, BlurredEdgeTreatment.Unbounded)
        } else {
            baseModifier
        },
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MilestoneBadge(
            iconUrl = iconUrl,
            isSelected = isSelected,
            enabled = !isLocked,
            onClick = onClick,
        )
        Spacer(Modifier.height(Spacing.large))
        PhaseHeader(
            title = title,
            subtitle = completedAt,
            horizontalAlignment = Alignment.CenterHorizontally,
        )
    }
}

/**
 * Connects the view model to the timeline. Loading state wins over content, and no content is
 * drawn once loading ends if phaseDetails is still null.
 */
@Composable
fun MilestonesScreen(
    modifier: Modifier,
    viewModel: DraraRoViewModel,
    scrollState: ScrollState,
) {
    val uiState by viewModel.state
    val context = LocalContext.current

    // The system back gesture goes to the view model instead of the default back handling.
    BackHandler(onBack = viewModel::onBackAction)
    // The effect runs on first composition and again each time hasPendingEvent changes value. It
    // passes the state snapshot read in that composition together with the current context.
    LaunchedEffect(uiState.hasPendingEvent) {
        viewModel.onPendingEvent(uiState, context)
    }

    if (uiState.isLoading) {
        LoadingContent(modifier)
    } else {
        val draraRo = uiState.phaseDetails
        if (draraRo != null) {
            MilestonesContent(
                modifier = modifier,
                draraRo = draraRo,
                loadingMilestoneId = uiState.loadingMilestoneId,
                loadingPhase = uiState.loadingPhaseType,
                scrollState = scrollState,
                onBadgeClick = viewModel::onBadgeClick,
                onPhaseLabelClick = viewModel::onPhaseLabelClick,
            )
        }
    }
}

/**
 * Owns the four measurements behind auto-scrolling and lays the timeline out under an overlaid
 * progress bar. The scroll target is derived from measurements, not from user input.
 */
@Composable
fun MilestonesContent(
    modifier: Modifier,
    draraRo: DraraRo,
    loadingMilestoneId: Int?,
    loadingPhase: DraraRoPhase?,
    scrollState: ScrollState,
    onBadgeClick: (Milestone) -> Unit,
    onPhaseLabelClick: (MilestonesProgress) -> Unit,
) {
    // All four states start at zero and are written only by the onGloballyPositioned callbacks
    // below. Until those report, target works out to 0.
    val userPosition = remember { mutableStateOf(Offset.Zero) }
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    val anchorPosition = remember { mutableStateOf(Offset.Zero) }
    val progressBarSize = remember { mutableStateOf(IntSize.Zero) }

    // Brings the user's marker into the middle of the area above the progress bar
    val target = userPosition.value.y - anchorPosition.value.y -
        (containerSize.value.height - progressBarSize.value.height) / 2f
    // Keyed on the computed target, which changes when a measurement is reported but not when the
    // list scrolls, since the marker and the list top move together.
    LaunchedEffect(target) {
        // Worked example: marker at y=1500 in root, list top at 200, container height 1000, bar
        // height 200 gives 1500 - 200 - (800 / 2) = 900. ScrollState keeps its value within 0 and
        // its maximum scroll, so a negative or oversized target stops at the nearest end.
        scrollState.scrollTo(target.toInt())
    }

    // The progress bar is the Box's second child, so it draws over the bottom of the scrolling
    // list.
    Box(modifier = modifier.fillMaxSize()) {
        // onGloballyPositioned comes before verticalScroll in the chain, so it reports the visible
        // viewport size, not the full height of the scrolled content.
        FadingEdgesBox(
            Modifier
                .onGloballyPositioned { containerSize.value = it.size }
                .verticalScroll(scrollState),
            LocalAppColors.current.primaryContent.copy(alpha = 0.05f),
            0f,
            TimelineDimens.topFadeHeight,
            TimelineDimens.bottomFadeHeight,
        ) {
            // positionInRoot of the list's top moves with scrolling just as the marker does, which
            // is why subtracting it from the marker position cancels out the scroll offset.
            PhaseList(
                modifier = Modifier.onGloballyPositioned { anchorPosition.value = it.positionInRoot() },
                draraRo = draraRo,
                loadingMilestoneId = loadingMilestoneId,
                loadingPhase = loadingPhase,
                onMilestoneClick = onBadgeClick,
                onUserPositioned = { userPosition.value = it },
                onPhaseLabelClick = onPhaseLabelClick,
            )
        }
        // Only the bar's measured height feeds the scroll target; its position is fixed at the
        // bottom with extra-large padding.
        JourneyProgressBar(
            Modifier
                .onGloballyPositioned { progressBarSize.value = it.size }
                .align(Alignment.BottomCenter)
                .padding(bottom = Spacing.extraLarge),
            false,
            progress = draraRo.progress,
        )
    }
}

/**
 * Start-aligned timeline row with the badge at the start and the header filling the rest. The
 * connector behind it runs from the start edge to the next item's side, or to the centre when the
 * next item is standalone. Child dots hang along its bottom edge.
 */
@Composable
fun MilestoneTimelineRow(
    index: Int,
    modifier: Modifier = Modifier,
    iconUrl: String?,
    title: String?,
    completedAt: String?,
    isLocked: Boolean,
    horizontalAlignment: Alignment.Horizontal,
    user: DraraRoProgressUser?,
    subMilestones: List<Milestone>,
    color: Color,
    nextColor: Color,
    nextIsStandalone: Boolean,
    featuredOffset: Dp,
    isSelected: Boolean,
    onAnchorPositioned: ((Offset) -> Unit)?,
    onUserPositioned: (Offset) -> Unit,
    onClick: () -> Unit,
) {
    // The badge radius in pixels becomes drawConnector's horizontal inset. That puts the curve's
    // start on the badge's centre line when the badge sits flush against the padded start edge.
    val badgeRadius = with(LocalDensity.current) { LocalTimelineMetrics.current.badgeSize.toPx() } / 2.0f
    val itemHeight = TimelineDimens.itemHeight
    Box(
        modifier = modifier
            .padding(horizontal = Spacing.medium)
            .height(itemHeight)
            .drawBehind {
                // drawBehind is applied after padding and height, so the drawing area is exactly
                // itemHeight tall. drawConnector relies on this when it places its horizontal
                // segment at itemHeight.
                drawConnector(
                    badgeRadius,
                    isLocked,
                    JourneyAlignment.LEFT,
                    if (nextIsStandalone) JourneyAlignment.CENTER else JourneyAlignment.RIGHT,
                    color,
                    nextColor,
                )
            },
    ) {
        val rowModifier = Modifier.align(Alignment.Center)
        // Only the row content is blurred through the modifier. The connector gets its own blur
        // inside drawConnector, so locking needs both.
        Row(
            modifier = if (isLocked) {
                rowModifier.blur(TimelineDimens.blurRadius, BlurredEdgeTreatment.Unbounded)
            } else {
                rowModifier
            },
            horizontalArrangement = Arrangement.spacedBy(Spacing.large),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onAnchorPositioned is non-null only for the first start-aligned row composed while
            // PhaseList's side anchor is unset. That row's badge position is reported once.
            MilestoneBadge(
                modifier = Modifier.onGloballyPositioned { onAnchorPositioned?.invoke(it.positionInRoot()) },
                iconUrl = iconUrl,
                isSelected = isSelected,
                enabled = !isLocked,
                onClick = onClick,
            )
            PhaseHeader(
                modifier = Modifier.weight(1f),
                title = title,
                subtitle = completedAt,
                horizontalAlignment = horizontalAlignment,
            )
        }
        // Both branches place the row's top at itemHeight minus half the line width, so the
        // TimelineLabel lines at its top cover the connector's horizontal stroke. Before a
        // standalone item the row starts past the badge and takes its width from the measured
        // featured offset. Otherwise it is inset by badge size plus spacing on both sides.
        val subRowModifier = if (nextIsStandalone) {
            Modifier
                .offset(
                    x = Spacing.mediumLarge + LocalTimelineMetrics.current.badgeSize,
                    y = itemHeight - TimelineDimens.lineWidth / 2,
                )
                .width(Spacing.huge + featuredOffset)
        } else {
            Modifier
                .offset(y = itemHeight - TimelineDimens.lineWidth / 2)
                .padding(
                    horizontal = LocalTimelineMetrics.current.badgeSize + LocalTimelineMetrics.current.badgeSpacing,
                )
        }
        // The dots take nextColor, and locked state becomes blur. reversed keeps its default of
        // true here.
        SubMilestoneRow(
            modifier = subRowModifier,
            index = index,
            user = user,
            isBlurred = isLocked,
            milestones = subMilestones,
            color = nextColor,
            onUserPositioned = onUserPositioned,
        )
    }
}

/**
 * Lays out every phase as milestone items followed by an optional label, choosing the item type,
 * side, lock state and colours from the list structure. It also collects the three badge anchors
 * that set sub-row offsets.
 */
@Composable
fun PhaseList(
    modifier: Modifier,
    draraRo: DraraRo,
    loadingMilestoneId: Int?,
    loadingPhase: DraraRoPhase?,
    onMilestoneClick: (Milestone) -> Unit,
    onUserPositioned: (Offset) -> Unit,
    onPhaseLabelClick: (MilestonesProgress) -> Unit,
) {
    // Same inset as the rows use, needed here for the connectors drawn behind phase labels.
    val badgeRadius = with(LocalDensity.current) { LocalTimelineMetrics.current.badgeSize.toPx() } / 2.0f
    // Each anchor is written once, by the first item of its kind to report while its x is still 0.
    // After that the callback passed down is null, so later items of the same kind do not
    // overwrite it.
    val featuredAnchor = remember { mutableStateOf(Offset.Zero) }
    val sideAnchor = remember { mutableStateOf(Offset.Zero) }
    val centerAnchor = remember { mutableStateOf(Offset.Zero) }
    // The gap in dp between the side badge's left edge and the featured badge's left edge, minus
    // one badge width. For example, with anchors at x=500px and 100px, density 2 and a 48dp badge,
    // this gives 200dp - 48dp = 152dp. Before both anchors report it equals minus the badge size.
    val featuredOffset = with(LocalDensity.current) {
        (featuredAnchor.value.x - sideAnchor.value.x).toDp()
    } - LocalTimelineMetrics.current.badgeSize
    // Computed the same way, against the anchor of the first end-aligned item instead of the
    // featured one.
    val centerOffset = with(LocalDensity.current) {
        (centerAnchor.value.x - sideAnchor.value.x).toDp()
    } - LocalTimelineMetrics.current.badgeSize
    // Index of the first phase flagged current in progress.phases, or null when none is. It is
    // recomputed only when a different draraRo instance arrives.
    val currentPhaseIndex = remember(draraRo) {
        draraRo.progress.phases.indexOfFirstOrNull { it.isCurrent }
    }
    // One slot per phase for its label plus one per milestone, e.g. 2 phases holding 3 and 2
    // milestones give 7. Position parity is measured back from this total.
    val totalCount = remember(draraRo) {
        draraRo.milestonesProgress.size + draraRo.milestonesProgress.sumOf { it.milestones.size }
    }

    Column(modifier = modifier) {
        val progressList = draraRo.milestonesProgress
        val progress = draraRo.progress
        // Entries whose phase is null are skipped completely: no milestones, no label, no
        // connector.
        progressList.forEachIndexed { phaseIndex, milestonesProgress ->
            val phase = milestonesProgress.phase
            if (phase != null) {
                val phaseColor = phaseColors(phase).first
                val remaining = progressList.size - 1 - phaseIndex
                // These compare the number of entries after this one with currentPhaseIndex.
                // Example with 4 entries and currentPhaseIndex 1: index 1 (remaining 2) has
                // everything locked; index 2 (remaining 1) has locked milestones but an unlocked
                // label and line; index 3 has nothing locked. A null index locks nothing.
                val isLabelLocked = currentPhaseIndex != null && remaining >= currentPhaseIndex + 1
                val isLocked = currentPhaseIndex != null && remaining >= currentPhaseIndex
                val isLineLocked = currentPhaseIndex != null && remaining > currentPhaseIndex
                val milestones = milestonesProgress.milestones

                milestones.forEachIndexed { milestoneIndex, milestone ->
                    val isSelected = loadingMilestoneId == milestone.id
                    // The next milestone is the following one in this phase, or the first one of
                    // the next phase. first() throws if that next phase has no milestones. The
                    // last milestone of the last phase has no next.
                    val next = when {
                        milestoneIndex < milestones.size - 1 -> milestones[milestoneIndex + 1]
                        phaseIndex < progressList.size - 1 -> progressList[phaseIndex + 1].milestones.first()
                        else -> null
                    }
                    // A featured or standalone milestone is drawn centred, whatever its slot
                    // parity.
                    val isCentered = milestone.isStandalone || milestone.isFeatured
                    // Counts milestones in earlier phases, plus one label slot per earlier phase,
                    // plus the index within this phase. Sizes [3, 2] with phaseIndex 1 and
                    // milestoneIndex 1 give 3 + 1 + 1 = 5.
                    val position = countItemsBefore(phaseIndex, progressList) + phaseIndex + milestoneIndex
                    // Parity is counted back from totalCount, so the last items keep their sides
                    // however many items come before. With totalCount 7 and position 5, isEven is
                    // evaluated on 2.
                    val isEvenPosition = isEven(totalCount - position)
                    val color = if (milestone.isUnlocked) {
                        phaseColor
                    } else {
                        LocalAppColors.current.neutral
                    }
                    // A locked next item turns the outgoing curve neutral. With no next item the
                    // curve keeps this item's colour.
                    val nextColor = when {
                        next == null -> color
                        !next.isUnlocked -> LocalAppColors.current.neutral
                        else -> phaseColor
                    }
                    val horizontalAlignment = when {
                        isCentered -> Alignment.CenterHorizontally
                        isEvenPosition -> Alignment.End
                        else -> Alignment.Start
                    }

                    when {
                        milestone.isFeatured -> {
                            // At most four children whose parentId matches this milestone's id,
                            // kept in list order.
                            val subMilestones = milestonesProgress.subMilestones
                                .filter { it.parentId == milestone.id }
                                .take(4)
                            // The parity of the following slot picks which side the featured
                            // connector bends to, and whether its sub-row is reversed.
                            val isEvenNext = isEven(totalCount - (position + 1))
                            val onAnchorPositioned: ((Offset) -> Unit)? = if (featuredAnchor.value.x == 0f) {
                                { featuredAnchor.value = it }
                            } else {
                                null
                            }
                            FeaturedMilestoneItem(
                                index = milestone.id,
                                iconUrl = milestone.iconUrl,
                                title = milestone.title,
                                completedAt = milestone.completedAt,
                                isLocked = isLocked,
                                user = progress.user,
                                subMilestones = subMilestones,
                                color = color,
                                nextColor = nextColor,
                                isEvenNext = isEvenNext,
                                featuredOffset = featuredOffset,
                                centerOffset = centerOffset,
                                isSelected = isSelected,
                                onAnchorPositioned = onAnchorPositioned,
                                onUserPositioned = onUserPositioned,
                                onClick = { onMilestoneClick(milestone) },
                            )
                        }

                        // Standalone items get no sub-milestones, no connector and no anchor
                        // callback.
                        milestone.isStandalone -> {
                            MilestoneItem(
                                iconUrl = milestone.iconUrl,
                                title = milestone.title,
                                completedAt = milestone.completedAt,
                                isLocked = isLocked,
                                isSelected = isSelected,
                                onClick = { onMilestoneClick(milestone) },
                            )
                        }

                        // Even slots use the end-aligned item, which puts its header first and its
                        // badge at the end.
                        isEvenPosition -> {
                            val subMilestones = milestonesProgress.subMilestones
                                .filter { it.parentId == milestone.id }
                                .take(4)
                            val onAnchorPositioned: ((Offset) -> Unit)? = if (centerAnchor.value.x == 0f) {
                                { centerAnchor.value = it }
                            } else {
                                null
                            }
                            MilestoneTimelineItem(
                                index = milestone.id,
                                iconUrl = milestone.iconUrl,
                                title = milestone.title,
                                completedAt = milestone.completedAt,
                                isLocked = isLocked,
                                horizontalAlignment = horizontalAlignment,
                                user = progress.user,
                                subMilestones = subMilestones,
                                color = color,
                                nextColor = nextColor,
                                isSelected = isSelected,
                                onAnchorPositioned = onAnchorPositioned,
                                onUserPositioned = onUserPositioned,
                                onClick = { onMilestoneClick(milestone) },
                            )
                        }

                        else -> {
                            // take(4) before reversed() keeps the first four children in reverse
                            // order: [a, b, c, d, e] becomes [d, c, b, a].
                            val subMilestones = milestonesProgress.subMilestones
                                .filter { it.parentId == milestone.id }
                                .take(4)
                                .reversed()
                            // Only the next milestone in the same phase is checked, so the last
                            // milestone of a phase always gets false here.
                            val nextIsStandalone = milestoneIndex + 1 < milestones.size &&
                                milestones[milestoneIndex + 1].isStandalone
                            val onAnchorPositioned: ((Offset) -> Unit)? = if (sideAnchor.value.x == 0f) {
                                { sideAnchor.value = it }
                            } else {
                                null
                            }
                            MilestoneTimelineRow(
                                index = milestone.id,
                                iconUrl = milestone.iconUrl,
                                title = milestone.title,
                                completedAt = milestone.completedAt,
                                isLocked = isLocked,
                                horizontalAlignment = horizontalAlignment,
                                user = progress.user,
                                subMilestones = subMilestones,
                                color = color,
                                nextColor = nextColor,
                                nextIsStandalone = nextIsStandalone,
                                featuredOffset = featuredOffset,
                                isSelected = isSelected,
                                onAnchorPositioned = onAnchorPositioned,
                                onUserPositioned = onUserPositioned,
                                onClick = { onMilestoneClick(milestone) },
                            )
                        }
                    }
                }

                // The colour of the line from this label into the next phase: that phase's colour
                // when its first milestone is unlocked and its phase is non-null, otherwise
                // neutral. It is null for the last entry, and that suppresses both the label's
                // connector and its sub-row.
                val lineColor: Color? = if (phaseIndex < progressList.size - 1) {
                    val nextProgress = progressList[phaseIndex + 1]
                    val nextPhase = nextProgress.phase
                    if (nextProgress.milestones.first().isUnlocked && nextPhase != null) {
                        phaseColors(nextPhase).first
                    } else {
                        LocalAppColors.current.neutral
                    }
                } else {
                    null
                }

                // Phases with a null label end right after their milestones, without a label row.
                val label = milestonesProgress.label
                if (label != null) {
                    val nextPhaseIndex = phaseIndex + 1
                    // This parity decides which side the label's connector ends on, and whether
                    // its sub-milestones are passed in reversed order.
                    val isEvenLabel = isEven(totalCount - countItemsBefore(nextPhaseIndex, progressList) + nextPhaseIndex)
                    val subMilestones = milestonesProgress.subMilestones
                        .filter { it.parentId == it.id }
                        .take(4)
                    // The spinner shows on the label whose phase equals the phase the view model
                    // marks as loading.
                    val isLoading = loadingPhase == phase
                    val labelModifier = Modifier
                        .padding(horizontal = Spacing.medium)
                        .drawBehind {
                            if (lineColor != null) {
                                drawConnector(
                                    badgeRadius,
                                    isLineLocked,
                                    JourneyAlignment.CENTER,
                                    if (isEvenLabel) JourneyAlignment.RIGHT else JourneyAlignment.LEFT,
                                    lineColor,
                                    lineColor,
                                )
                            }
                        }
                    // PhaseLabel's SubMilestoneRow keeps reversed = true, so the list order chosen
                    // here decides which child is drawn on top.
                    PhaseLabel(
                        modifier = labelModifier,
                        label = label,
                        isLoading = isLoading,
                        isCompleted = isCompleted(milestonesProgress.status),
                        lineColor = lineColor,
                        isLocked = isLabelLocked,
                        user = progress.user,
                        subMilestones = if (!isEvenLabel) subMilestones.reversed() else subMilestones,
                        onUserPositioned = onUserPositioned,
                        onClick = { onPhaseLabelClick(milestonesProgress) },
                    )
                }
            }
        }
        Spacer(Modifier.height(TimelineDimens.bottomSpacing))
    }
}

/**
 * Full-width label row: a clickable card sits centred on a divider that spans the row, and a
 * sub-milestone row leading into the next phase sits below. Locking blurs the whole row and
 * disables clicks.
 */
@Composable
fun PhaseLabel(
    modifier: Modifier,
    label: String,
    isLoading: Boolean,
    isCompleted: Boolean,
    lineColor: Color?,
    isLocked: Boolean,
    user: DraraRoProgressUser?,
    subMilestones: List<Milestone>,
    onUserPositioned: (Offset) -> Unit,
    onClick: () -> Unit,
) {
    val itemHeight = TimelineDimens.itemHeight
    val boxModifier = modifier
        .height(itemHeight)
        .fillMaxWidth()
    Box(
        modifier = if (isLocked) {
            boxModifier.blur(TimelineDimens.blurRadius, BlurredEdgeTreatment.Unbounded)
        } else {
            boxModifier
        },
        contentAlignment = Alignment.Center,
    ) {
        // The divider is drawn first, so the card covers it in the middle.
        HorizontalDivider(
            thickness = TimelineDimens.borderWidth,
            color = AppTheme.colors.outline,
        )
        // Clipping comes before clickable, so the press indication stays inside the card shape.
        Box(
            modifier = Modifier
                .clip(AppTheme.shapes.card)
                .clickable(enabled = !isLocked, onClick = onClick)
                .background(AppTheme.colors.neutral, AppTheme.shapes.card)
                .border(TimelineDimens.borderWidth, AppTheme.colors.outline, AppTheme.shapes.card)
                .padding(horizontal = Spacing.tiny, vertical = Spacing.mediumLarge),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.alpha(if (isLoading) 0.0f else 1.0f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = label,
                    modifier = Modifier.padding(end = Spacing.large),
                    color = AppTheme.colors.primaryContent,
                    style = AppTheme.typography.label,
                )
                Icon(
                    painter = painterResource(if (isCompleted) 2131231362 else 2131231407),
                    contentDescription = "",
                    modifier = Modifier.size(TimelineDimens.iconSize),
                    tint = AppTheme.colors.primaryContent,
                )
            }
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(TimelineDimens.loaderSize),
                    color = AppTheme.colors.primaryContent,
                    strokeWidth = Spacing.hairline,
                )
            }
        }
        // Shown only when a next phase exists. The row's top sits on the connector's horizontal
        // stroke at the bottom edge, inset equally on both sides. index keeps its default of 0.
        if (lineColor != null) {
            SubMilestoneRow(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = itemHeight - TimelineDimens.lineWidth / 2)
                    .padding(
                        horizontal = LocalTimelineMetrics.current.badgeSize + Spacing.huge + Spacing.mediumLarge,
                    ),
                user = user,
                isBlurred = isLocked,
                milestones = subMilestones,
                color = lineColor,
                onUserPositioned = onUserPositioned,
            )
        }
    }
}

/**
 * Mirror image of MilestoneTimelineRow: header first, badge at the end, and a connector from the
 * end side across to the start side. Its sub-row is not reversed.
 */
@Composable
fun MilestoneTimelineItem(
    index: Int,
    modifier: Modifier = Modifier,
    iconUrl: String?,
    title: String?,
    completedAt: String?,
    isLocked: Boolean,
    horizontalAlignment: Alignment.Horizontal,
    user: DraraRoProgressUser?,
    subMilestones: List<Milestone>,
    color: Color,
    nextColor: Color,
    isSelected: Boolean,
    onAnchorPositioned: ((Offset) -> Unit)?,
    onUserPositioned: (Offset) -> Unit,
    onClick: () -> Unit,
) {
    val badgeRadius = with(LocalDensity.current) { LocalTimelineMetrics.current.badgeSize.toPx() } / 2.0f
    Box(modifier = modifier) {
        val itemHeight = TimelineDimens.itemHeight
        val rowModifier = Modifier
            .padding(horizontal = Spacing.medium)
            .height(itemHeight)
            .drawBehind {
                // The curve leaves from the end-side badge and turns toward a start-side badge in
                // the next item.
                drawConnector(
                    badgeRadius,
                    isLocked,
                    JourneyAlignment.RIGHT,
                    JourneyAlignment.LEFT,
                    color,
                    nextColor,
                )
            }
        Row(
            modifier = if (isLocked) {
                rowModifier.blur(TimelineDimens.blurRadius, BlurredEdgeTreatment.Unbounded)
            } else {
                rowModifier
            },
            horizontalArrangement = Arrangement.spacedBy(Spacing.large),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PhaseHeader(
                modifier = Modifier.weight(1f),
                title = title,
                subtitle = completedAt,
                horizontalAlignment = horizontalAlignment,
            )
            // The first end-aligned item's badge reports the centre anchor that PhaseList uses to
            // compute centerOffset.
            MilestoneBadge(
                modifier = Modifier.onGloballyPositioned { onAnchorPositioned?.invoke(it.positionInRoot()) },
                iconUrl = iconUrl,
                isSelected = isSelected,
                enabled = !isLocked,
                onClick = onClick,
            )
        }
        // With reversed = false the children stack with rising z-index from start to end, and a
        // user marker on the parent item sits at the row's end.
        SubMilestoneRow(
            modifier = Modifier
                .offset(y = itemHeight - TimelineDimens.lineWidth / 2)
                .padding(
                    horizontal = LocalTimelineMetrics.current.badgeSize +
                        LocalTimelineMetrics.current.badgeSpacing + Spacing.mediumLarge,
                ),
            index = index,
            user = user,
            isBlurred = isLocked,
            milestones = subMilestones,
            reversed = false,
            color = nextColor,
            onUserPositioned = onUserPositioned,
        )
    }
}

/**
 * One child segment: a horizontal line along the top, with a filled circle holding the text.
 */
@Composable
fun TimelineLabel(
    modifier: Modifier,
    text: String,
    dotColor: Color,
    lineColor: Color,
    textColor: Color,
    isBlurred: Boolean,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Only the line and the dot are blurred; the outer Box is not.
        var lineModifier: Modifier = Modifier.align(Alignment.TopCenter)
        if (isBlurred) {
            lineModifier = lineModifier.blur(TimelineDimens.blurRadius, BlurredEdgeTreatment.Unbounded)
        }
        val lineWidth = TimelineDimens.lineWidth
        HorizontalDivider(
            modifier = lineModifier,
            thickness = lineWidth,
            color = lineColor,
        )
        val dotSize = LocalTimelineMetrics.current.dotSize
        // The Box centres the dot vertically, and this offset lifts the dot's centre onto the
        // line's middle. Example: a 16dp dot and 2dp line give an offset of 1 - 8 = -7dp, moving
        // the centre from 8dp down to 1dp.
        val dotModifier = Modifier
            .offset(y = lineWidth / 2f + -(dotSize / 2f))
            .size(LocalTimelineMetrics.current.dotSize)
        // blur comes before background in the chain, so both the filled circle and its text are
        // blurred.
        Box(
            modifier = (if (isBlurred) {
                dotModifier.blur(TimelineDimens.blurRadius, BlurredEdgeTreatment.Unbounded)
            } else {
                dotModifier
            }).background(dotColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                color = textColor,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.label,
            )
        }
    }
}

/**
 * Splits its width equally among the children and places the user marker either on the child whose
 * id matches user.milestoneId, or on the row's end when index, the parent milestone id, matches
 * it.
 */
@Composable
fun SubMilestoneRow(
    modifier: Modifier,
    index: Int = 0,
    user: DraraRoProgressUser?,
    isBlurred: Boolean,
    milestones: List<Milestone>,
    reversed: Boolean = true,
    color: Color,
    neutralColor: Color = LocalAppColors.current.neutral,
    onUserPositioned: (Offset) -> Unit,
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .height(LocalTimelineMetrics.current.markerSize)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            milestones.forEachIndexed { milestoneIndex, milestone ->
                val lineColor = if (milestone.isUnlocked) color else neutralColor
                val dotColor = if (milestone.completedAt != null) color else neutralColor
                // Text is muted on a neutral dot and drawn in neutralColor on a coloured one. If
                // color itself equals neutralColor, every dot counts as neutral.
                val textColor = if (dotColor == neutralColor) {
                    LocalAppColors.current.mutedContent
                } else {
                    neutralColor
                }
                // Keeps earlier items drawn above the following ones in the reading direction
                val zIndexModifier = if (reversed) {
                    // For a 3-item list, reversed gives z-indices 3, 2, 1; otherwise they are 0,
                    // 1, 2.
                    Modifier.zIndex(milestones.size.toFloat() - milestoneIndex)
                } else {
                    Modifier.zIndex(milestoneIndex.toFloat())
                }
                // weight(1f) gives every child the same width, whatever its title length.
                Box(
                    modifier = zIndexModifier
                        .weight(1f)
                        .align(Alignment.Top),
                ) {
                    TimelineLabel(
                        modifier = Modifier.fillMaxWidth(),
                        text = milestone.title ?: "",
                        dotColor = dotColor,
                        lineColor = lineColor,
                        textColor = textColor,
                        isBlurred = isBlurred,
                    )
                    if (user != null) {
                        val userMilestoneId = user.milestoneId
                        // The marker is half a marker width wide on each side of the child's edge:
                        // the end edge when reversed, the start edge otherwise.
                        if (userMilestoneId != null && milestone.id == userMilestoneId) {
                            val markerSize = LocalTimelineMetrics.current.markerSize
                            val markerModifier = Modifier.width(markerSize)
                            UserMarker(
                                if (reversed) {
                                    markerModifier
                                        .align(Alignment.CenterEnd)
                                        .offset(x = LocalTimelineMetrics.current.markerSize / 2)
                                } else {
                                    markerModifier
                                        .align(Alignment.CenterStart)
                                        .offset(x = -(LocalTimelineMetrics.current.markerSize / 2))
                                },
                                isBlurred,
                                reversed,
                                color,
                                Color.Transparent,
                                user.avatarUrl ?: "",
                                onUserPositioned,
                            )
                        }
                    }
                }
            }
        }
        // A second marker covers the case where the user sits on the parent milestone itself and
        // not on one of its children.
        val userMilestoneId = user?.milestoneId
        if (user != null && userMilestoneId != null && index == userMilestoneId) {
            // With no children the marker spans the full row. Otherwise it straddles the edge
            // opposite the one the per-child marker uses for the same reversed value.
            val markerModifier = if (milestones.isEmpty()) {
                Modifier.fillMaxWidth()
            } else {
                val sizedModifier = Modifier.width(LocalTimelineMetrics.current.markerSize)
                if (reversed) {
                    sizedModifier
                        .align(Alignment.CenterStart)
                        .offset(x = -(LocalTimelineMetrics.current.markerSize / 2))
                } else {
                    sizedModifier
                        .align(Alignment.CenterEnd)
                        .offset(x = LocalTimelineMetrics.current.markerSize / 2)
                }
            }
            UserMarker(
                markerModifier,
                isBlurred,
                reversed,
                color,
                Color.Transparent,
                user.avatarUrl ?: "",
                onUserPositioned,
            )
        }
    }
}

/**
 * Centred featured milestone with its header above its badge and a connector from its centre to
 * the side of the next slot. A sub-row below it is placed using the measured featured and centre
 * offsets.
 */
@Composable
fun FeaturedMilestoneItem(
    modifier: Modifier = Modifier,
    index: Int,
    iconUrl: String?,
    title: String?,
    completedAt: String?,
    isLocked: Boolean,
    user: DraraRoProgressUser?,
    subMilestones: List<Milestone>,
    color: Color,
    nextColor: Color,
    isEvenNext: Boolean,
    featuredOffset: Dp,
    centerOffset: Dp,
    isSelected: Boolean,
    onAnchorPositioned: ((Offset) -> Unit)?,
    onUserPositioned: (Offset) -> Unit,
    onClick: () -> Unit,
) {
    // As in the other items, the badge radius is the connector's inset for the side end of the
    // curve.
    val badgeRadius = with(LocalDensity.current) { LocalTimelineMetrics.current.badgeSize.toPx() } / 2.0f
    Box(modifier = modifier) {
        val featuredHeight = TimelineDimens.featuredItemHeight
        // The connector is drawn in the area left after padding, so drawConnector's size is the
        // featured height by the full padded width.
        val columnModifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.medium,
                top = Spacing.medium,
                end = Spacing.medium,
                bottom = Spacing.mediumLarge,
            )
            .height(featuredHeight)
            .drawBehind {
                drawConnector(
                    badgeRadius,
                    isLocked,
                    JourneyAlignment.CENTER,
                    if (isEvenNext) JourneyAlignment.RIGHT else JourneyAlignment.LEFT,
                    color,
                    nextColor,
                )
            }
        Column(
            modifier = if (isLocked) {
                columnModifier.blur(TimelineDimens.blurRadius, BlurredEdgeTreatment.Unbounded)
            } else {
                columnModifier
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PhaseHeader(
                title = title,
                subtitle = completedAt,
                horizontalAlignment = Alignment.CenterHorizontally,
            )
            Spacer(Modifier.height(Spacing.large))
            MilestoneBadge(
                modifier = Modifier.onGloballyPositioned { onAnchorPositioned?.invoke(it.positionInRoot()) },
                iconUrl = iconUrl,
                isSelected = isSelected,
                enabled = !isLocked,
                onClick = onClick,
            )
        }
        // Both branches drop the row by the same amount; only the horizontal offset and width
        // differ. When reversed it is shifted by the centre-to-featured difference and spans
        // featuredOffset. Otherwise it starts just past a badge width and is one mediumLarge
        // narrower. Both depend on anchors that are zero until first measured.
        val subRowModifier = if (isEvenNext) {
            val verticalOffset = featuredHeight + Spacing.small + Spacing.giant
            Modifier
                .offset(
                    x = centerOffset - featuredOffset + Spacing.large +
                        LocalTimelineMetrics.current.badgeSize - Spacing.extraLarge,
                    y = verticalOffset,
                )
                .width(featuredOffset)
        } else {
            val verticalOffset = featuredHeight + Spacing.small + Spacing.giant
            Modifier
                .offset(
                    x = LocalTimelineMetrics.current.badgeSize + Spacing.extraSmall,
                    y = verticalOffset,
                )
                .width(featuredOffset - Spacing.mediumLarge)
        }
        // reversed follows isEvenNext, which changes the z-order and which end the parent's user
        // marker straddles.
        SubMilestoneRow(
            modifier = subRowModifier,
            index = index,
            user = user,
            isBlurred = isLocked,
            milestones = subMilestones,
            reversed = isEvenNext,
            color = nextColor,
            onUserPositioned = onUserPositioned,
        )
    }
}

/**
 * Sums milestone counts of all phases with a lower index; label slots are not counted. Sizes [3,
 * 2, 4] with index 2 give 5, index 0 gives 0, and an index past the end gives the total.
 */
fun countItemsBefore(
    index: Int,
    phases: List<MilestonesProgress>,
): Int = phases
    .filterIndexed { i, _ -> i < index }
    .sumOf { it.milestones.size }

/**
 * Builds two strokes in the current draw area. path, in color, has an optional vertical stub, an
 * arc leaving this item's anchor and the horizontal run along the bottom edge. nextPath, in
 * nextColor, has the arc turning down into the next item and, for a centred target, a vertical
 * drop. Arcs follow Android angles: 0 is to the right, and the sweep runs clockwise with y
 * pointing down.
 */
fun DrawScope.drawConnector(
    horizontalInset: Float,
    isBlurred: Boolean,
    alignment: JourneyAlignment,
    nextAlignment: JourneyAlignment,
    color: Color,
    nextColor: Color,
) {
    val featuredHeight = TimelineDimens.featuredItemHeight
    val itemHeight = TimelineDimens.itemHeight
    // A pixel offset added to every centred (featured) start and end height. It is derived from
    // the gap between the two item heights less two spacings, and can be negative.
    val featuredExtra = (featuredHeight - itemHeight - Spacing.medium - Spacing.huge).toPx()
    // Quarter height, used as the radius for centred ends. It assumes the draw area is the
    // featured item's height when alignment is CENTER.
    val quarterHeight = size.height / 4.0f
    val featuredHeightPx = featuredHeight.toPx()
    val halfFeaturedHeight = featuredHeightPx / 2.0f
    val itemHeightPx = itemHeight.toPx()
    val halfItemHeight = itemHeightPx / 2.0f
    val centerX = size.width / 2.0f
    val strokeWidth = TimelineDimens.lineWidth.toPx()

    val startX = when (alignment) {
        JourneyAlignment.CENTER -> centerX
        JourneyAlignment.LEFT -> horizontalInset
        JourneyAlignment.RIGHT -> size.width - horizontalInset
    }
    // A centred start begins halfway down the featured height; a side start begins halfway down a
    // regular row, at the badge centre.
    var startY = if (alignment == JourneyAlignment.CENTER) halfFeaturedHeight + featuredExtra else halfItemHeight
    val endX = when (nextAlignment) {
        JourneyAlignment.CENTER -> centerX
        JourneyAlignment.LEFT -> horizontalInset
        JourneyAlignment.RIGHT -> size.width - horizontalInset
    }
    // endY falls below size.height, half a regular row into the next item. DrawScope does not
    // clip, so the curve spills past the draw area.
    val endY = if (alignment == JourneyAlignment.CENTER) {
        size.height + halfItemHeight + featuredExtra
    } else {
        size.height + halfItemHeight
    }

    val path = Path()
    val nextPath = Path()
    // A centred start first drops straight down by a quarter height before the arc turns sideways.
    if (alignment == JourneyAlignment.CENTER) {
        path.moveTo(startX, startY)
        path.lineTo(startX, startY + quarterHeight)
    }
    // Worked example for LEFT to RIGHT in a row of height h: radius h/2, arc centre (inset + h/2,
    // h/2) from 90 to 180 degrees. That runs from the bottom point (inset + h/2, h) to the badge
    // centre (inset, h/2).
    val radius = if (alignment == JourneyAlignment.CENTER) quarterHeight else halfItemHeight
    val arcCenterX = when (nextAlignment) {
        JourneyAlignment.CENTER -> if (alignment == JourneyAlignment.LEFT) startX + radius else startX - radius
        JourneyAlignment.LEFT -> startX - radius
        JourneyAlignment.RIGHT -> startX + radius
    }
    // Moving the arc's centre line down one radius makes its side point meet the end of the
    // vertical stub.
    if (alignment == JourneyAlignment.CENTER) {
        startY += radius
    }
    // A 90 start sweeps from the bottom point to the left point and suits curves heading right. A
    // 0 start sweeps from the right point to the bottom point and suits curves heading left.
    val startAngle = if (nextAlignment == JourneyAlignment.RIGHT ||
        (nextAlignment == JourneyAlignment.CENTER && alignment == JourneyAlignment.LEFT)
    ) {
        90.0f
    } else {
        0.0f
    }
    path.addArc(Rect(center = Offset(arcCenterX, startY), radius = radius), startAngle, 90.0f)

    // The incoming arc uses a quarter height when entering a centred item, otherwise half a
    // regular row.
    val nextRadius = if (nextAlignment == JourneyAlignment.CENTER) quarterHeight else halfItemHeight
    // The horizontal run joins the bottom points of the two arcs. For LEFT to RIGHT it goes from
    // inset + h/2 to width - inset - h/2 at y = h.
    val lineEndX = when (nextAlignment) {
        JourneyAlignment.CENTER -> if (alignment == JourneyAlignment.LEFT) endX - nextRadius else endX + nextRadius
        JourneyAlignment.LEFT -> nextRadius + horizontalInset
        JourneyAlignment.RIGHT -> size.width - (halfItemHeight + horizontalInset)
    }
    val lineStartX = when (nextAlignment) {
        JourneyAlignment.CENTER -> if (alignment == JourneyAlignment.LEFT) {
            radius + horizontalInset
        } else {
            size.width - (halfItemHeight + horizontalInset)
        }
        JourneyAlignment.LEFT -> if (alignment == JourneyAlignment.CENTER) {
            centerX - radius
        } else {
            size.width - (halfItemHeight + horizontalInset)
        }
        JourneyAlignment.RIGHT -> if (alignment == JourneyAlignment.CENTER) {
            centerX + radius
        } else {
            radius + horizontalInset
        }
    }
    // The run sits on the bottom edge of the draw area: the featured height plus the extra for a
    // centred start, otherwise the regular row height.
    val lineY = if (alignment == JourneyAlignment.CENTER) featuredHeightPx + featuredExtra else itemHeightPx
    path.moveTo(lineStartX, lineY)
    path.lineTo(lineEndX, lineY)

    // For LEFT to RIGHT the incoming arc centres at (width - inset - h/2, h + h/2) and sweeps from
    // 270 to 360. That runs from the run's end (width - inset - h/2, h) down to the next badge
    // centre (width - inset, h + h/2).
    val nextArcCenter = when (nextAlignment) {
        JourneyAlignment.CENTER -> if (alignment == JourneyAlignment.LEFT) {
            Offset(endX - nextRadius, endY - nextRadius)
        } else {
            Offset(endX + nextRadius, endY - nextRadius)
        }
        JourneyAlignment.LEFT -> Offset(endX + nextRadius, endY)
        JourneyAlignment.RIGHT -> Offset(endX - nextRadius, endY)
    }
    val nextStartAngle = when (nextAlignment) {
        JourneyAlignment.CENTER -> if (alignment == JourneyAlignment.LEFT) 270.0f else 180.0f
        JourneyAlignment.LEFT -> 180.0f
        JourneyAlignment.RIGHT -> 270.0f
    }
    nextPath.addArc(Rect(center = nextArcCenter, radius = nextRadius), nextStartAngle, 90.0f)
    // A centred target continues straight down to endY. After a RIGHT-start arc the path's last
    // point is the arc's top, so a moveTo returns to the arc's side point before the line. For a
    // LEFT start the arc already ends there.
    if (nextAlignment == JourneyAlignment.CENTER) {
        if (alignment == JourneyAlignment.RIGHT) {
            nextPath.moveTo(endX, endY - nextRadius)
        }
        nextPath.lineTo(endX, endY)
    }

    // Android Paint is built on every draw, so the blur mask filter can be used. The blur is
    // applied only when the item is blurred and DeviceFeatures reports blur support.
    val cachedPaint1 = Paint().apply {
        this.color = color.toArgb()
        this.strokeWidth = strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }.apply {
        if (isBlurred && DeviceFeatures.isBlurSupported) {
            maskFilter = BlurMaskFilter(TimelineDimens.blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
    }

    val cachedPaint2 = Paint().apply {
        this.color = nextColor.toArgb()
        this.strokeWidth = strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }.apply {
        if (isBlurred && DeviceFeatures.isBlurSupported) {
            maskFilter = BlurMaskFilter(TimelineDimens.blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
    }

    val canvas = drawContext.canvas
    // The paths are drawn through the native canvas so these Android Paints apply. nextPath is
    // drawn last and lies on top of path where they meet.
    canvas.nativeCanvas.drawPath(path.asAndroidPath(), cachedPaint1)
    canvas.nativeCanvas.drawPath(nextPath.asAndroidPath(), cachedPaint2)
}
