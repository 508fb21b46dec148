/*
 * Composable that shows an AsyncImage from imageUrl at a fixed width, passing style and
 * placeholder through.
 */
package app.ui.compose9

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.j_2
import app.corner.RoundedCornerShapes
import app.ui.image.AsyncImage
import app.ui.image.PlaceholderSize
import app.ui.spec.DimensionSpec
import sizing.width
import styling.TextStyle2
import obvera.Modifier2

@Composable
fun Show(
    modifier: Modifier2 = Modifier2,
    imageUrl: String,
    style: TextStyle2 = RoundedCornerShapes.Default,
    width: Float = DimensionSpec.LocalDefaults.current.paddingStart,
    placeholder: PlaceholderSize = PlaceholderSize.Mini,
) {
    // width defaults to paddingStart, read from DimensionSpec.LocalDefaults at composition time;
    // the placeholder lambda forwards the aspect ratio that AsyncImage supplies.
    AsyncImage(
        modifier = modifier.width(width = width),
        imageUrl = imageUrl,
        style = style,
        contentScale = j_2.a_2.a,
        placeholder = { placeholder(aspectRatio = it) },
    )
}
