package ui.rive

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Loop

/**
 * The Rive animation [resId] played with [loop] in a view; [onInit] gets the view once it is made.
 */
@Composable
fun RiveAnimation(@RawRes resId: Int, modifier: Modifier = Modifier, loop: Loop, onInit: (RiveAnimationView) -> Unit) {
    AndroidView(
        factory = { context ->
            RiveAnimationView(context).also { view ->
                view.setRiveResource(resId, loop = loop)
                onInit(view)
            }
        },
        modifier = modifier,
    )
}
