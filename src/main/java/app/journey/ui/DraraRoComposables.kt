/*
 * Renders a card showing progress through an ordered list of phases, plus the small pieces such a
 * timeline is drawn from. DraraRoTimeline works out, from each phase's progress value, the first
 * unfinished index and the phase to highlight. It passes both to DraraRoCardContent inside a
 * clickable card that shimmers while loading. The other composables each draw one element: a
 * bordered phase icon, a two-part progress bar split by weight, header and section labels, a
 * vertical connector, and an avatar pinned to the progress boundary. The RowScope ones use weight,
 * so they must be called inside a Row.
 */
package app.journey.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase
import app.care.model.DraraRo
import app.journey.colors.phaseColors
import app.journey.dimens.DraraRoDimens
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalLabelTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.ui.card.ClickableCard
import app.ui.dimens11.Dimens
import app.effects.dropShadow
import app.ui.extensions.elevatedShadow
import app.ui.extensions.firstIndexOrNull
import app.ui.icon.ShapedIcon
import app.ui.image.AsyncImage
import app.ui.resources.ResourceHelper
import app.ui.text.renderTextBlock
import shimmer.shimmer

@Composable
fun TimelineSegment(active: Boolean, color: Color, iconRes: Int) {
    val base = Modifier
    // The shadow is added only for the active segment, and the border is chained after it, so the
    // border wraps the same layout in both cases.
    val shadowed = if (active) base.elevatedShadow(Dimens.elevationSmall, null) else base
    Box(
        shadowed.border(
            DraraRoDimens.iconBorderWidth,
            LocalColors.current.borderDefault,
            LocalShapes.current.full
        )
    ) {
        // The spacingXs padding sits inside the border, leaving a gap between the outline and the
        // filled icon shape.
        ShapedIcon(
            modifier = Modifier.padding(Dimens.spacingXs),
            color = color,
            shape = LocalShapes.current.full,
            size = DraraRoDimens.iconContainerSize,
            iconRes = iconRes,
            iconSize = DraraRoDimens.iconSize
        )
    }
}

@Composable
fun RowScope.ProgressRow(color: Color, progress: Float) {
    // Each divider gets a weight only when that weight is above zero, so a bar at 0f or 1f draws a
    // single divider. For example, 0.3f gives a filled part weighted 0.3 and a track weighted 0.7,
    // splitting the row 30/70.
    if (progress > 0f) {
        HorizontalDivider(
            modifier = Modifier
                .weight(progress)
                .clip(LocalShapes.current.full),
            thickness = DraraRoDimens.progressThickness,
            color = color
        )
    }
    if (progress < 1f) {
        HorizontalDivider(
            modifier = Modifier
                .weight(1f - progress)
                .clip(LocalShapes.current.full),
            thickness = DraraRoDimens.progressThickness,
            color = LocalColors.current.progressTrack
        )
    }
}

@Composable
fun DraraRoTitle() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.spacingM),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the title take all width left over after the fixed-size image, which
        // pushes the image to the row's end.
        Text(
            text = stringResource(2131953530),
            modifier = Modifier.weight(1f),
            color = LocalColors.current.textPrimary,
            style = LocalBodyTypography.current.emphasized
        )
        Image(
            painter = painterResource(2131231266),
            contentDescription = "",
            modifier = Modifier
                .padding(Dimens.spacingM)
                .size(Dimens.iconSizeM)
        )
    }
}

@Composable
fun DraraRoTimeline(
    modifier: Modifier = Modifier,
    showProgress: Boolean = true,
    isLoading: Boolean = false,
    draraRo: DraraRo,
    onClick: (() -> Unit)? = null
) {
    val phases = draraRo.phases
    // Keyed on draraRo so both values are recomputed only when the journey changes, not on
    // every recomposition.
    val currentIndex = remember(draraRo) { firstIndexOrNull(phases) { it.progress != 1f } }
    // The last started phase, or the one after it once it is complete; null when every phase is done
    val currentPhase = remember(draraRo) {
        // Checks use exact float equality. Take progress [1, 1, 0.4, 0]: the last started phase is
        // index 2, which is unfinished, so it is chosen. With [1, 1, 0, 0], the last started is
        // index 1 at 1f, so index 2 is chosen. With [0, 0, 0], nothing has started and the first
        // phase is chosen. An empty list fails the any check and yields null, so first() is never
        // reached on it.
        if (phases.any { it.progress != 1f }) {
            val lastStarted = phases.lastOrNull { it.progress != 0f }
            if (lastStarted == null) {
                phases.first()
            } else {
                val index = phases.indexOf(lastStarted)
                // The bounds check keeps the index valid; a completed last started phase with no
                // successor is returned itself.
                if (lastStarted.progress == 1f && index < phases.size - 1) phases[index + 1] else lastStarted
            }
        } else {
            null
        }
    }
    // The caller's modifier is applied first, then spacingL horizontal padding, then the shimmer,
    // so the shimmer covers the area inside the padding.
    ClickableCard(
        modifier = modifier
            .padding(horizontal = Dimens.spacingL)
            .shimmer(isLoading, LocalShapes.current.large),
        onClick = onClick
    ) {
        DraraRoCardContent(showProgress, draraRo, currentIndex, currentPhase)
    }
}

@Composable
fun RowScope.PhaseHeader(phase: DraraRoPhase?,
                         phaseName: String?) {
    Column(Modifier.weight(1f)) {
        Text(
            text = stringResource(2131953528),
            modifier = Modifier.padding(bottom = Dimens.spacingXxs),
            color = LocalColors.current.textSecondary,
            style = LocalTitleTypography.current.regular
        )

        // With a null phase no tag is drawn. phaseColors supplies the tag background as first and
        // its text colour as second.
        phase?.let {
            phaseColors(it).run {
                renderTextBlock(
                    backgroundColor = first,
                    shape = LocalShapes.current.small,
                    text = ResourceHelper.getStringResource(phaseName ?: ""),
                    textColor = second,
                    style = LocalLabelTypography.current.regular,
                    maxLines = 1,
                    horizontalPadding = DraraRoDimens.phaseTagPadding,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Composable
fun TimelineConnector() {
    Column(
        modifier = Modifier.height(DraraRoDimens.connectorHeight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column fixes the connector's height to connectorHeight and centres the line
        // horizontally.
        VerticalDivider(
            thickness = Dimens.borderThin,
            color = LocalColors.current.dividerDefault
        )
    }
}

@Composable
fun RowScope.SectionTitle(section: String) {
    Column(Modifier.weight(1f)) {
        Text(
            text = stringResource(2131953529),
            modifier = Modifier.padding(bottom = Dimens.spacingXxs),
            color = LocalColors.current.textSecondary,
            style = LocalTitleTypography.current.regular
        )
        // The fixed height keeps this block the same size however the single, ellipsized line of
        // section text renders.
        Column(
            modifier = Modifier.height(DraraRoDimens.labelRowHeight),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = ResourceHelper.getStringResource(section),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalBodyTypography.current.emphasized
            )
        }
    }
}

@Composable
fun ProgressSegments(
    active: Boolean,
    progress: Float,
    color: Color,
    imageUrl: String
) {
    // The image sits on the side of the boundary that has more room
    val isPastHalf = progress > 0.5f
    // There are two weighted slots, as in ProgressRow, and the avatar is placed in exactly one of
    // them. At 0.7f the left slot (weight 0.7, End arrangement) puts it at the boundary, and a
    // shift of half its own width centres it there. At 0.3f the right slot (weight 0.7) holds it
    // at its start, shifted left by half. Exactly 0.5f counts as not past half, so it goes to the
    // right slot.
    Row {
        // At 0f this slot is skipped, since a zero weight is not allowed. The right slot then
        // fills the row and the avatar centres on the row's start.
        if (progress != 0f) {
            Row(
                modifier = Modifier.weight(progress),
                horizontalArrangement = Arrangement.End
            ) {
                if (isPastHalf) {
                    CaptionText(
                        Modifier.graphicsLayer { translationX = size.width / 2 },
                        active,
                        color,
                        imageUrl
                    )
                }
            }
        }
        if (progress < 1f) {
            Row(modifier = Modifier.weight(1f - progress)) {
                if (!isPastHalf) {
                    CaptionText(
                        Modifier.graphicsLayer { translationX = -size.width / 2 },
                        active,
                        color,
                        imageUrl
                    )
                }
            }
        }
    }
}

@Composable
fun CaptionText(
    modifier: Modifier,
    bodyContent: Boolean,
    color: Color,
    text: String
) {
    // The order matters: size is fixed first, then an offscreen layer is created, then the drop
    // shadow is applied. The shadow colour is textPrimary at 25% alpha.
    val shadowed = modifier
        .size(DraraRoDimens.avatarSize)
        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .dropShadow(
            color = LocalColors.current.textPrimary.copy(alpha = 0.25f),
            blurRadius = DraraRoDimens.shadowBlur,
            spread = DraraRoDimens.shadowSpread
        )
    // The extra elevation is applied only when bodyContent is true.
    val elevated = if (bodyContent) shadowed.elevatedShadow(Dimens.elevationSmall, null) else shadowed
    val borderWidth = DraraRoDimens.avatarBorderWidth
    // The padding equals the border width, so the image sits just inside its circular border. The
    // text parameter is used as the image URL.
    AsyncImage(
        modifier = elevated
            .border(borderWidth, color, LocalShapes.current.full)
            .padding(borderWidth),
        url = text,
        shape = LocalShapes.current.full,
        contentScale = ContentScale.Crop,
        placeholder = { Box(Modifier.fillMaxSize()) }
    )
}
