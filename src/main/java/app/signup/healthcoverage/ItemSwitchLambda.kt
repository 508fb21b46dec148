/*
 * Composable body with two kinds: kind 0 is the header list item, a title and subtitle separated
 * by spacers of three sizes, and any other kind draws DeviceStatusIcon in a BoxScope.
 * SignupComposables.headerItem holds the kind-0 instance, and SignupScreenContent adds it as the
 * first list item.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.signup.emitLayoutNode
import app.ui.dimens11.Dimens
import app.wearable.ui.DeviceStatusIcon
import kotlin.jvm.functions.Function3

// kind 0 renders the header item, any other kind the quintuplet content
class ItemSwitchLambda(val kind: Int) : Function3<Any, Composer, Int, Unit> {
    override operator fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                p1 as LazyItemScope
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    val spacing = Dimens.spacingNone
                    val modifier = Modifier
                    emitLayoutNode(p2, modifier.height(spacing))
                    HealthCoverageComposables.title(p2, 0)
                    emitLayoutNode(p2, modifier.height(Dimens.spacingTiny))
                    HealthCoverageComposables.subtitle(p2, 0)
                    emitLayoutNode(p2, modifier.height(Dimens.spacingTinyThree))
                } else {
                    p2.skipToGroupEnd()
                }
            }
            else -> {
                val scope = p1 as BoxScope
                var changed = p3
                // Scope change bits are set only when the caller left them at zero: 4 if
                // changed(scope) is true, otherwise 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                // Example: p3 = 18 keeps its bits, and 18 and 0x13 equals 18, so the first
                // argument is false and the icon may be skipped. p3 = 0 with a new scope gives 4,
                // which is not 18, so the icon is drawn.
                if (p2.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // DeviceStatusIcon receives only the scope's change bits.
                    DeviceStatusIcon(scope, p2, changed and 0xe)
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
