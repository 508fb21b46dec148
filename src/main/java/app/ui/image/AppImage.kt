package app.ui.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * An image from a drawable resource id, or from anything else Coil loads (a url, a file, a uri).
 */
@Composable
fun AppImage(
    modifier: Modifier = Modifier,
    model: Any?,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    if (model is Int) {
        Image(painterResource(model), contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)
    } else {
        coil.compose.AsyncImage(model, contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)
    }
}
