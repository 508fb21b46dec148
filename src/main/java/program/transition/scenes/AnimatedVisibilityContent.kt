package program.transition.scenes

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * AnimatedVisibility content that shows the given drawable at 60% of the available size.
 */
fun visibilityContent(iconResId: Int): @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = painterResource(id = iconResId),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(0.6f),
        contentScale = ContentScale.FillWidth,
    )
}
