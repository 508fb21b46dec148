package app.orders.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.belrevel.BelreVelStatusConfig
import app.belrevel.ui.BelreVelDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.ui.dimens11.Dimens
import app.ui.image.ImagePlaceholder
import app.ui.modifier.cardShadow
import app.ui.modifier.clipToShape
import image.NetworkImage

/**
 * The label is passed to ImageWithDetails, which loads it as the image URL. The shadow is applied
 * to the full-width box that holds both the image and the details.
 */
@Composable
fun ItemLabel(
    modifier: Modifier = Modifier,
    label: String,
    config: BelreVelStatusConfig,
) {
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .cardShadow(
                LocalAppColors.current.textSubtle,
                0.05f,
                cornerRadius = Dimens.cornerRadius,
                offsetY = BelreVelDimens.shadowOffset,
                blurRadius = BelreVelDimens.shadowRadius,
            ),
    ) {
        // The BoxWithConstraints scope is passed as the receiver so the block can read maxWidth to
        // position the details.
        ImageWithDetails(label, config)
    }
}

/** The product's picture at [label] with the order's details overlapping its lower edge (moved out of StatusContentLambda). */
@Composable
private fun BoxWithConstraintsScope.ImageWithDetails(label: String, config: BelreVelStatusConfig) {
    // This equals the image's rendered height, because the image fills the width
    // at aspect ratio 2.1. For example, a width of 420dp gives an image height of
    // 200dp.
    val imageHeight = maxWidth / 2.1f
    val shape = LocalAppShapes.current.cardShape
    NetworkImage(
        modifier = Modifier.fillMaxWidth().aspectRatio(2.1f).clip(shape),
        url = label,
        contentScale = ContentScale.Crop,
        placeholder = { ImagePlaceholder(shape = shape) },
    )
    // Details overlap the lower edge of the image
    OrderDetails(
        Modifier.fillMaxWidth().padding(top = imageHeight - Dimens.itemSpacing),
        config,
    )
}

@Composable
fun OrderDetails(
    modifier: Modifier,
    config: BelreVelStatusConfig,
) {
    // Min intrinsic height makes the box as tall as its content. The timeline's fillMaxHeight then
    // matches the step list instead of taking all available height.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clipToShape(LocalAppShapes.current.cardShape)
            .background(LocalAppColors.current.cardBackground, RectangleShape)
            .padding(Dimens.contentPadding),
    ) {
        // Timeline line on the left, stretched to the height of the step list
        OrderStatusBody(Modifier.fillMaxHeight(), config.progress, config.status)
        // Both children start at the box's left edge. The checkpointIconSize-wide timeline
        // therefore shares that edge with each row's checkpoint icon.
        ItemList(Modifier.fillMaxWidth(), config.timelineSteps)
    }
}
