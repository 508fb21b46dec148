/*
 * Draws the pelvic section header in the theme's secondary text colour and bodyLarge style, with a
 * shimmer switched by the caller's flag.
 */
package pelvic.session.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import com.talratix.guarda.dashboard.R
import shimmer.shimmerModifier

@Composable
fun renderSessionLabel(enabled: Boolean){

    // The Text is composed whether or not enabled is set; the flag only switches the shimmer,
    // which uses the theme's large corner radius.
    Text(
        modifier = Modifier
            .shimmerModifier(
                isShimmerEnabled = enabled,
                corner = LocalShapes.current.radiusL,
            ),
        text = stringResource(R.string.pelvic_section_header),
        color = LocalColors.current.secondaryText,
        style = LocalTypography.current.bodyLarge
    )
}
