/*
 * Centres a clickable retry icon in a box whose size comes from the caller's modifier. The icon's
 * size and tint default to a standard dimension and the primary content colour.
 */
package app.player.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens11.Dimens

@androidx.compose.runtime.Composable
fun showRetry(modifier: androidx.compose.ui.Modifier, size: androidx.compose.ui.unit.Dp = Dimens.sizeFortyAlias, tint: androidx.compose.ui.graphics.Color = app.ui.resources.PaletteRef.paletteLocal.current.contentPrimary, onRetryClick: () -> Unit) {
    androidx.compose.foundation.layout.Box(
        modifier = modifier,
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        androidx.compose.material3.Icon(
            painter = painterResource(app.R.drawable.sym_def_app_icon),
            contentDescription = null,
            modifier = Modifier.size(size).clickable(onClick = onRetryClick),
            tint = tint
        )
    }
}
