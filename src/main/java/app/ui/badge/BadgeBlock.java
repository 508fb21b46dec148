/*
 * Keeps a count and an optional badge value so that a composer can call the badge count composable
 * again with the same inputs.
 */
package app.ui.badge;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;





public final class BadgeBlock implements Function2 {
    public final int count;
    public final Integer badge;

    public BadgeBlock(final int count, final int changed, final Integer badge) {
        this.count = count;
        this.badge = badge;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The callee takes badge first, then the composer, then count. The flags are always
        // updateChangedFlags(1), so bit 0x1 is set.
        BadgeComponents.showBadgeCount(this.badge, composer, this.count, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
