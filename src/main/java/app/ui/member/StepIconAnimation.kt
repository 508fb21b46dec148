package app.ui.member

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * Content of an animated step icon.
 *
 * @param size size of the icon
 * @param imageResId drawable id
 * @return the content drawing the icon inside an AnimatedVisibility
 */
private fun StepIconAnimation(size: Dp, @DrawableRes imageResId: Int): @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = painterResource(id = imageResId),
        contentDescription = "",
        modifier = Modifier.size(size),
    )
}
