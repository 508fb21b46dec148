/*
 * Draws a list row with a primary-colored icon and a short text, shown only when checked is true.
 */
package enrollment.painareas

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

internal class ToggleHeaderItem(
    val checked: Boolean,
) {

    @Composable
    fun LazyItemScope.Content() {
        // Alpha 0 hides the row without removing it. The row keeps its height whether checked or
        // not, so the items below don't shift.
        Row(
            modifier = Modifier
                .alpha(if (checked) 1f else 0f)
                .fillMaxWidth()
                .padding(horizontal = Dimens.sizeEight)
                .heightIn(min = Dimens.spacingTinyAlias),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The empty contentDescription leaves the icon without an accessibility label.
            Icon(
                painter = painterResource(2131231272),
                contentDescription = "",
                tint = ThemeLocals.colors.current.primary
            )
            // The gap between icon and text uses the spacingNone dimension.
            Spacer(modifier = Modifier.width(Dimens.spacingNone))
            // The text uses the same primary color as the icon, so both read as one unit.
            Text(
                text = stringResource(2131960654),
                color = ThemeLocals.colors.current.primary,
                style = ThemeLocals.typography.current.bodySmall,
            )

        }
    }
}
