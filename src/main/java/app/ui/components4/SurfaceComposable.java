/*
 * Holds a modifier, two int ids, two booleans and a size, and replays
 * ConditionalIconKt.ConditionalIcon with them on the Composer passed to invoke.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class SurfaceComposable implements Function2 {
    public final Modifier modifier;
    public final boolean condition;
    public final float size;
    public final boolean enabled;
    public final int iconId;
    public final int fallbackIconId;

    public SurfaceComposable(Modifier modifier2, int i2, int i3, boolean z, boolean z2, float f, int i4) {
        this.modifier = modifier2;
        // iconId and fallbackIconId are both ints taken in that order, as are condition and
        // enabled, so transposed arguments compile unnoticed.
        this.iconId = i2;
        this.fallbackIconId = i3;
        this.condition = z;
        this.enabled = z2;
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from a fixed constant, not from any stored field.
        ConditionalIconKt.ConditionalIcon(this.modifier, this.iconId, this.fallbackIconId, this.condition, this.enabled, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
