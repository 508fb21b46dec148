/*
 * Composable body that switches on kind: kind 0 shows the form title followed by a fixed-height
 * spacer, and any other kind draws DeviceImage inside a BoxScope. SignupComposables holds the
 * kind-0 instance, and ToggleItemLambda shows it inside an animated column, so kind 0 requires p1
 * to be a ColumnScope or the cast throws.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.signup.emitLayoutNode
import app.ui.dimens11.Dimens
import app.wearable.ui.DeviceImage
import kotlin.jvm.functions.Function3

// kind 0 renders the form title, any other kind the quintuplet content
class ColumnVisibilityLambda(val kind: Int) : Function3<Any, Composer, Int, Unit> {
    override operator fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                p1 as ColumnScope
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    HealthCoverageComposables.formTitle(p2, 0)
                    emitLayoutNode(p2, Modifier.height(Dimens.spacingTinyAlias))
                } else {
                    p2.skipToGroupEnd()
                }
            }
            else -> {
                val scope = p1 as BoxScope
                var changed = p3
                // The scope's change bits are filled in only when the caller left them at 0: 4 if
                // the composer sees a different scope, 2 if it sees the same one. With p3 = 0 and
                // an unchanged scope, changed becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                // Continuing that example, 2 and 0x13 is 2, not 18, so the first argument is true
                // and the body runs. A caller passing 18 skips the lookup above and gives false,
                // so the body may be skipped.
                if (p2.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Only the scope bits (changed and 0xe) are forwarded to DeviceImage.
                    DeviceImage(scope, p2, changed and 0xe)
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
