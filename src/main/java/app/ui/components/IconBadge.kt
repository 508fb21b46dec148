/*
 * Centres a fixed-size icon on a filled circle whose diameter is the size parameter.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/** An icon tinted [tint], centred on a round badge of [backgroundColor]. */
@Composable
fun IconBadge(
    backgroundColor: Color,
    iconRes: Int,
    tint: Color,
    modifier: Modifier = Modifier,
    size: Dp = ComponentDimens.iconButtonSize,
    contentDescription: String? = null,
) {
    // Only the circle follows size; the icon stays at ComponentDimens.iconSize. With the default
    // 40 dp badge and the 24 dp icon, this leaves an 8 dp ring on each side.
    Box(
        modifier = modifier.size(size).background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription defaults to null, so the badge is silent to screen readers unless a
        // description is passed.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            tint = tint,
            modifier = Modifier.size(ComponentDimens.iconSize),
        )
    }
}
