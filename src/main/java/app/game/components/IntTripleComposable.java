/*
 * Adapts showIconLabel to Function2, capturing two ints plus the caller's changed flags so the
 * label can be rendered later as Compose content.
 */
package app.game.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class IntTripleComposable implements Function2 {
    public final int first;
    public final int second;
    public final int changedFlags;

    public IntTripleComposable(int first, int second, int changedFlags) {
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The composer sits between the two ints in this call. The stored flags get bit 0 set
        // before updateChangedFlags, so 4 becomes 5.
        GameScreenComponentsKt.showIconLabel(this.first, composer, this.second,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
