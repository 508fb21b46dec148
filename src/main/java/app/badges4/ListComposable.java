/*
 * Keeps the inputs of BadgesGroupedKt.BadgesGroupedAnimated and repeats that call when invoked
 * with a Composer. The Integer argument is only checked for type and null. flags carries the
 * caller's changed bits and gets its lowest bit set before updateChangedFlags.
 */
package app.badges4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListComposable implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final long duration;
    public final List items;
    public final Modifier state;

    public ListComposable(Modifier state, boolean enabled, List items, long duration, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.items = items;
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        BadgesGroupedKt.BadgesGroupedAnimated(this.state, this.enabled, this.items, this.duration, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
