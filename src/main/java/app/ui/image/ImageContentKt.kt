/*
 * Extension for a Coil subcompose image scope that draws the loaded image centered, scaled by the
 * caller's content scale.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope

@Composable
fun SubcomposeAsyncImageScope.ImageContent(
    contentScale: ContentScale
) {
    SubcomposeAsyncImageContent(
        alignment = Alignment.Center,
        contentScale = contentScale
    )
}
