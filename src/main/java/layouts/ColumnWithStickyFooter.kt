/*
 * Splits the available area into a content box that takes the spare height and a footer pinned
 * under it, both on one background colour.
 */
package layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.dimens11.Dimens

/** The content filling the space above a footer that stays at the bottom, both on [scaffoldColor]. */
@Composable
fun ColumnWithStickyFooter(
    modifier: Modifier = Modifier,
    scaffoldColor: Color,
    footer: @Composable ColumnScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // The background comes after the caller's modifier, so it fills only the area that the
    // caller's padding leaves.
    Column(modifier.fillMaxSize().background(scaffoldColor)) {
        // weight(1f) lets the footer keep its measured height while this box takes the rest.
        Box(Modifier.weight(1f).fillMaxWidth(), content = content)
        // Footer children stack vertically, with the default padding on every side.
        Column(Modifier.fillMaxWidth().padding(Dimens.defaultPadding), content = footer)
    }
}
