/*
 * Renders a horizontal row of header avatars spaced by a fixed gap, each one a HeaderAvatar built
 * from the item's image URL, initials and name with the border turned on; a null list gives an
 * empty row.
 */
package app.chat.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

@Composable
fun AvatarList(
    modifier: Modifier = Modifier,
    padding: Dp = Dimens.avatarSpacing,
    avatars: List<AvatarItem>?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        avatars?.forEach { avatar ->
            HeaderAvatar(
                imageUrl = avatar.imageUrl,
                initials = avatar.initials,
                showBorder = true,
                name = avatar.name,
            )
        }
    }
}
