/*
 * Replays ExerciseSessionContent.SessionSummary with a visibility flag and a list of entries. The
 * constructor takes changed first and does not keep it.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ComposableInvokerP0 implements Function2 {
    public final boolean $visible;
    public final List $entries;

    public ComposableInvokerP0(int changed, List entries, boolean visible) {
        this.$visible = visible;
        this.$entries = entries;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The list reference is passed as stored, so changes made to that list after construction
        // show up in the replay. The flags start from 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ExerciseSessionContent.SessionSummary(this.$visible, this.$entries, composer, flags);
        return Unit.INSTANCE;
    }
}
