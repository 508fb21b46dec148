/*
 * Wraps Button with a fixed drawable, enabling it only when a click callback is given unless shape
 * overrides that.
 */
package app.ui.components4

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.unit.Dp
import app.ui.button.Button
import app.ui.dimens11.Dimens
import app.ui.styles.IconStyle

@Composable
fun drawIconButton(
    modifier: Modifier2 = Modifier2,
    modifier3: Dp = Dimens.iconButtonSize,
    size: IconStyle? = null,
    border2: ColorValue = LocalContentColor.current,
    enabled: (() -> Unit)?,
    shape: Boolean = enabled != null,
) {
    // A null callback becomes a remembered no-op lambda, so onClick keeps one instance across
    // recompositions.
    Button(
        modifier,
        // drawable resource id
        2131231279,
        modifier3,
        size,
        border2,
        enabled = shape,
        onClick = enabled ?: remember { {} },
    )
}
