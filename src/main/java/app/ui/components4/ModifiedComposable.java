/*
 * Keeps a modifier, a boolean and flags, and replays LottieLoader.LottieLoader with them on the
 * Composer given to invoke.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ModifiedComposable implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final boolean enabled;

    public ModifiedComposable(Modifier modifier2, boolean z, int i2) {
        this.modifier = modifier2;
        this.enabled = z;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get their lowest bit set first, so 0 becomes 1 and 5 stays 5.
        LottieLoader.LottieLoader(this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
