/*
 * Compose pieces for a personal goal card: text and tag helpers styled from theme locals, an
 * animated card container, and two layouts of the goal's image, name, placeholder tag and
 * achievedAt text. The container keeps a remembered flag that DelayedVisibilityEffect sets 500 ms
 * after first composition. Two 800 ms float animations are merged into one alpha, and
 * GraphicsLayerStaggeredFade turns that alpha into a fade plus a vertical slide.
 */
package weekly.report.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.modifier.cardShadow
import app.ui.dimens11.Dimens
import app.theme.shape.ShapeSizes
import app.ui.components.Tag
import app.ui.image.AsyncImage
import app.ui.image.PlaceholderImage
import app.ui.image.PlaceholderSize
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.report.weekly.SyteNixPersonalGoal
import weekly.report.theme.LocalReportDimens

/**
 * Secondary caption text in the label color, used here for the goal's achievedAt value.
 */
@Composable
fun GoalLabel(text: String) {
    Text(
        text = text,
        color = LocalAppColors.current.labelColor,
        style = LocalTypography.current.bodySmall
    )
}

// The default is the string resource id of the placeholder label
@Composable
fun GoalPlaceholder(labelResId: Int = 2131961417) {
    // Shows the label from labelResId as a tag with the placeholder background and text colors and
    // the small radius shape.
    Tag(
        background = SolidColor(LocalAppColors.current.placeholderBackground),
        shape = LocalShapes.current.radiusS,
        horizontalPadding = Dimens.tagPadding,
        text = stringResource(labelResId),
        textColor = LocalAppColors.current.placeholderTextColor,
        textStyle = LocalSecondaryTypography.current.bodySmall
    )
}

@Composable
fun GoalValue(
    imeAction: TextAlign = TextAlign.Start,
    text: String
) {
    // imeAction only sets the horizontal text alignment; names longer than two lines are cut with
    // an ellipsis.
    Text(text = text,
        color = LocalAppColors.current.titleColor,
        textAlign = imeAction,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalTypography.current.titleLarge
    )
}

@Composable
fun AnimatedGoalContainer(
    visible: Boolean,
    borderWidth: Int = 0,
    padding: PaddingValues,
    content: @Composable BoxScope.() -> Unit
) {
    // Starts false and is set true once; LaunchedEffect(Unit) runs when the container enters
    // composition and is not restarted by recomposition.
    val animating = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        DelayedVisibilityEffect(animating)
    }

    // Each animation starts at its first target without animating. If visible is false at first,
    // visibilityProgress is 1 at once, so alpha follows enterProgress: 0 for 500 ms, then up to 1
    // over 800 ms. If visible later becomes true, visibilityProgress moves from 1 toward 0 and
    // alpha follows it down.
    val visibilityProgress by animateFloatAsState(if (visible) 0f else 1f, tween(800))
    val enterProgress by animateFloatAsState(if (animating.value) 1f else 0f, tween(800))
    // Once the first animation has settled at 1, the delayed entrance drives the alpha
    val alpha = if (visibilityProgress == 1f) enterProgress else visibilityProgress

    Box(
        modifier = Modifier
            .width(LocalReportDimens.current.cardWidth)
            .graphicsLayer(remember(alpha, borderWidth) { GraphicsLayerStaggeredFade(alpha, borderWidth) })
            .cardShadow(
                color = LocalAppColors.current.titleColor,
                alpha = 0.12f,
                cornerRadius = ShapeSizes.shadowCornerRadius,
                offsetY = Dimens.shadowOffset,
                blurRadius = Dimens.shadowBlur
            )
            .background(LocalAppColors.current.containerBackground, LocalShapes.current.radiusM)
            .clip(LocalShapes.current.radiusM)
            .padding(padding),
    ) {
        // Content draws inside the faded and offset layer, so it shares the card's alpha and
        // slide.
        content()
    }
}

/**
 * Wide layout: image and name side by side, then a vertically centered row with the placeholder
 * tag and the achievedAt label.
 */
@Composable
fun PersonalGoalCardContent(
    modifier: Modifier = Modifier,
    personalGoal: SyteNixPersonalGoal
) {
    Column(modifier = modifier) {
        Row(horizontalArrangement = Arrangement.spacedBy(LocalReportDimens.current.spacingTiny)) {
            // Loads imageUrl at size sixty-four, with a large PlaceholderImage as its placeholder
            // content.
            AsyncImage(
                modifier = Modifier.size(Dimens.sizeSixtyFour),
                model = personalGoal.imageUrl,
                placeholderContent = { PlaceholderImage(placeholderConfig = PlaceholderSize.Large) }
            )

            GoalValue(text = personalGoal.name)
        }

        Spacer(modifier = Modifier.height(LocalReportDimens.current.spacingTiny))

        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalReportDimens.current.spacingTiny),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the default label resource, as every call in this file does.
            GoalPlaceholder()

            GoalLabel(text = personalGoal.achievedAt)
        }
    }
}

/**
 * Narrow layout of the same data, stacked and centered, with a smaller image, a small placeholder
 * and the name centered.
 */
@Composable
fun PersonalGoalCardCompact(
    modifier: Modifier,
    personalGoal: SyteNixPersonalGoal
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Forty-size image with a small PlaceholderImage as its placeholder content.
        AsyncImage(
            modifier = Modifier.size(LocalReportDimens.current.sizeForty),
            model = personalGoal.imageUrl,
            placeholderContent = { PlaceholderImage(placeholderConfig = PlaceholderSize.Small) }
        )

        Spacer(modifier = Modifier.height(LocalReportDimens.current.spacingTiny))

        GoalValue(imeAction = TextAlign.Center, text = personalGoal.name)

        Spacer(modifier = Modifier.height(LocalReportDimens.current.spacingTiny))

        GoalPlaceholder()

        Spacer(modifier = Modifier.height(LocalReportDimens.current.spacingTiny))

        GoalLabel(text = personalGoal.achievedAt)
    }
}
