/*
 * Replays ExerciseHistoryCardsKt.showVideoTitle with a stored title string and the caller's
 * changed mask.
 */
package app.session.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ComposableInvokerM2 implements Function2 {
    public final String $videoTitle;
    public final int $$changed;

    public ComposableInvokerM2(String videoTitle, int changed) {
        this.$videoTitle = videoTitle;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // For example, a saved mask of 2 becomes 3 before updateChangedFlags turns it into the
        // flags for showVideoTitle.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ExerciseHistoryCardsKt.showVideoTitle(this.$videoTitle, composer, flags);
        return Unit.INSTANCE;
    }
}
