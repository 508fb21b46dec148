package app.player.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens11.Dimens
import app.ui.strings.localizedString

// Passes on only the position of a (label, position, duration) seek event.
fun seekPositionCallback(onSeek: (Long) -> Unit): (String, Long, Long) -> Unit = { _, position, _ ->
    onSeek(position)
}

// Card content: a warning icon followed by the message looked up by its key.
fun warningCardContent(messageKey: String): @androidx.compose.runtime.Composable ColumnScope.() -> Unit = {
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.padding(Dimens.contentPadding)
    ) {
        // A null contentDescription marks the icon as decorative, so only the message text is
        // announced.
        androidx.compose.material3.Icon(
            painter = painterResource(app.R.drawable.ic_warning),
            contentDescription = null,
            tint = app.ui.resources.PaletteRef.paletteLocal.current.iconSecondary
        )
        // This gap keeps the message from touching the icon in the row.
        Spacer(modifier = Modifier.width(Dimens.itemSpacing))
        androidx.compose.material3.Text(
            text = localizedString(messageKey),
            color = app.ui.resources.PaletteRef.paletteLocal.current.accent,
            style = app.ui.resources.PaletteRef.bodyTextStylesLocal.current.medium
        )
    }
}
