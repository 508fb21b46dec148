/*
 * Stores one boolean and, when invoked as composable content, passes it to LoadingIndicator with
 * the given composer and updateChangedFlags(7); the second argument must be an Integer, but its
 * value is unused.
 */
package app.sessionsetup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class BooleanComposable implements Function2 {
    public final boolean $isPending;

    public BooleanComposable(boolean $isPending, int unused) {
        this.$isPending = $isPending;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        LoadingIndicatorKt.LoadingIndicator(this.$isPending, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
