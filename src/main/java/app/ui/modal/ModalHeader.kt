/*
 * Picks the modal header visual. With no URL, it loads an image by `imageKey` with a large
 * placeholder and crops it to fill. Otherwise, it plays a Rive animation from the URL, scaled to
 * fit the width.
 */
package app.ui.modal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.rive.runtime.kotlin.core.Fit
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.image.PlaceholderSize
import app.ui.rive.LoadRiveFromUrl

@Composable
internal fun showHeader(modifier: Modifier, imageUrl: String?, imageKey: String) {
    // A null URL is the only case that uses the key-based image. Any non-null URL goes to the Rive
    // loader.
    if (imageUrl == null) {
        AsyncImageWithPlaceholder(
            modifier = modifier,
            model = imageKey,
            placeholder = PlaceholderSize.Large.instance,
            contentScale = ContentScale.Crop,
        )
    } else {
        LoadRiveFromUrl(
            modifier = modifier,
            url = imageUrl,
            fit = Fit.FIT_WIDTH,
        )
    }
}
