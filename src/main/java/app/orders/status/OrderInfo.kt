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
import androidx.compose.ui.graphics.RectangleShape
import app.belrevel.BelreVelStatusConfig
import app.belrevel.ui.BelreVelDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.theme.shape.CardCornerRadius
import app.ui.dimens11.Dimens
import app.ui.modifier.clipShape
import app.ui.shadow.dropShadow

/**
 * The label is passed to the kind-0 block, which loads it as the image URL. The shadow is applied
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
            .dropShadow(
                LocalAppColors.current.textSubtle,
                0.05f,
                CardCornerRadius,
                BelreVelDimens.shadowRadius,
                BelreVelDimens.shadowOffset,
            ),
    ) {
        // The BoxWithConstraints scope is passed as the receiver so the block can read maxWidth to
        // position the details.
        StatusContentLambda(0, label, config)(this)
    }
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
            .clipShape(LocalAppShapes.current.cardShape)
            .background(LocalAppColors.current.cardBackground, RectangleShape)
            .padding(Dimens.contentPadding),
    ) {
        // Timeline line on the left, stretched to the height of the step list
        OrderStatusBody(Modifier.fillMaxHeight(), config.progress, config.orderState)
        // Both children start at the box's left edge. The checkpointIconSize-wide timeline
        // therefore shares that edge with each row's checkpoint icon.
        ItemList(Modifier.fillMaxWidth(), config.steps)
    }
}
