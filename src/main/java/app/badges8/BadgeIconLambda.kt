/*
 * Wraps an on/off choice in an object that can be used wherever a composable taking a Modifier is
 * expected, and draws the placeholder badge drawable at the badge icon size.
 */
package app.badges8

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.R
import app.badges.dimens.BadgeDimens

class BadgeIconLambda(private val showIcon: Boolean) : @Composable (Modifier) -> Unit {

    @Composable
    override fun invoke(secondaryComponentModifier: Modifier) {
        // When showIcon is false nothing is emitted, so the slot takes no space.
        if (showIcon) {
            // ContentScale.Inside shrinks the drawable to fit the sized box but never enlarges it.
            Image(
                painter = painterResource(R.drawable.ic_badge_placeholder),
                contentDescription = null,
                modifier = secondaryComponentModifier.size(BadgeDimens.iconSize),
                contentScale = ContentScale.Inside
            )
        }
    }
}
