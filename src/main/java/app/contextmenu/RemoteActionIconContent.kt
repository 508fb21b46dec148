/*
 * Three-argument composable content that renders the remote action's icon through
 * IconRenderer.renderIcon with flags 48, taking the Composer from p2 and changed flags from p3, or
 * skips to the group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.contextmenu

import androidx.compose.runtime.Composer
import android.app.RemoteAction
/** Content for a remote action icon. */
class RemoteActionIconContent(val remoteAction: RemoteAction) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val icon = remoteAction.getIcon()
            IconRenderer.renderIcon(icon, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
