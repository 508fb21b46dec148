/*
 * Holds a shared composable slot that draws a badge image from an icon path at the common badge
 * icon size, and passes a placeholder drawable to it as trailing content.
 */
package app.badges8

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.badges.dimens.BadgeDimens
import app.ui.components.ImageComponent

object BadgeConstants {
    val badgeContent: @Composable (Modifier, String) -> Unit =
        { secondaryComponentModifier, badgeIconPath ->
            ImageComponent.BadgeImageComponent(badgeIconPath, modifier = secondaryComponentModifier.size(BadgeDimens.iconSize)) {
                // The placeholder reuses the caller's modifier at the same size, so both pieces of
                // content fill the same box.
                Image(
                    painter = painterResource(R.drawable.ic_badge_placeholder),
                    contentDescription = null,
                    modifier = secondaryComponentModifier.size(BadgeDimens.iconSize)
                )
            }
        }
}
