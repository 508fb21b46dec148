/*
 * Shows the image loaded from expanded over a full-size box. The background switches to the accent
 * colour only once that image has loaded and highlighted is true. The image callbacks write the
 * imageLoaded flag, which feeds back into the background choice on the next recomposition.
 */
package app.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.ui.image.AsyncImage
import app.ui.image.ImageContent

@androidx.compose.runtime.Composable
fun ExpandableTitle(modifier: Modifier = Modifier, expanded: String, highlighted: Boolean) {
    // Remembered across recompositions and starts false, so the primary background shows until a
    // load succeeds.
    val imageLoaded = remember { mutableStateOf(false) }

    val backgroundColor = if (imageLoaded.value && highlighted) {
        app.ui.resources.PaletteRef.paletteLocal.current.accent
    } else {
        app.ui.resources.PaletteRef.paletteLocal.current.backgroundPrimary
    }

    androidx.compose.foundation.layout.Box(
        modifier = modifier.fillMaxSize().background(backgroundColor, RectangleShape),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        AsyncImage(
            modifier = Modifier.fillMaxWidth().alpha(if (!highlighted) 0f else 1f),
            model = expanded,
            contentScale = ContentScale.Fit,
            loading = { imageLoaded.value = false },
            error = { imageLoaded.value = false },
            success = {
                imageLoaded.value = true
                ImageContent(contentScale = ContentScale.Fit)
            }
        )
    }
}
