/*
 * Three-argument composable content that draws the captured drawable through
 * IconRenderer.renderDrawable with flags 48, taking the Composer from p2 and the changed flags
 * from p3 and ignoring p1.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.contextmenu

import androidx.compose.runtime.Composer
import android.graphics.drawable.Drawable
/** Content for a drawable action icon. */
class DrawableIconContent(val drawable: Drawable) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            IconRenderer.renderDrawable(drawable, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
