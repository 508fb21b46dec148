/*
 * Replays ListItemsKt.lazyItemSpacer with a captured LazyItemScope and elevation when Compose
 * invokes it, and ignores the int it receives.
 */
package app.pair;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ContentSlotLambda implements Function2 {
    public final LazyItemScope state;
    public final float elevation;
    public final int flags;

    public ContentSlotLambda(LazyItemScope state, float f, int i) {
        this.state = state;
        this.elevation = f;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = 1;
        // Bit 0 is set on top of the stored flags before updateChangedFlags; for example, flags 6
        // gives 7, and odd flags stay unchanged.
        int orDefault = RecomposeScopeImplKt.updateChangedFlags(i | this.flags);
        ListItemsKt.lazyItemSpacer(this.state, this.elevation, function2, (int) orDefault);
        return Unit.INSTANCE;
    }
}
