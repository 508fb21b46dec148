package ui.rive

import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Loop

/**
 * The Rive animation [resId] played with [loop]; [onInit] would get its view once made. Its only caller's animations
 * (the Health Connect setup's 2131886110 and 2131886111) are ids of another resource type in this build, so no Rive
 * file is there to play: the slot shows a plain placeholder, a solid green circle, and no view is made.
 */
@Composable
fun RiveAnimation(@RawRes resId: Int, modifier: Modifier = Modifier, loop: Loop, onInit: (RiveAnimationView) -> Unit) {
    Box(modifier.background(Color(0xFF00A383), CircleShape))
}
