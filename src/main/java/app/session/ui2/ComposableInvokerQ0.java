/*
 * Replays ExerciseSessionContent.SetsOrPlaceholder with a visibility flag and a list. Like the
 * SessionSummary invoker, its constructor accepts changed first and discards it.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ComposableInvokerQ0 implements Function2 {
    public final boolean $visible;
    public final List $entries;

    public ComposableInvokerQ0(int changed, List entries, boolean visible) {
        this.$visible = visible;
        this.$entries = entries;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Each replay passes flags derived from the constant 1. This class does no checks, so an
        // empty or null list is passed on as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseSessionContent.SetsOrPlaceholder(this.$visible, this.$entries, composer, flags);
        return Unit.INSTANCE;
    }
}
