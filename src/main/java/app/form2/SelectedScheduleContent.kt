/*
 * Draws the ic_health_sync_sync drawable as an Image sized to Dimens.iconSize. As a BoxScope
 * extension it can only be called inside a Box. It takes no parameters, so every call draws the
 * same icon.
 */
package app.form2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

@Composable
internal fun BoxScope.SelectedScheduleContent(
) {
    Image(
        painter = painterResource(id = R.drawable.ic_health_sync_sync),
        contentDescription = "",
        modifier = Modifier.size(Dimens.iconSize)
    )
}
