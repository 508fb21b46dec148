/*
 * Holds a modifier, a color, two booleans and flags, and replays
 * GradientBackground.GradientBackground with them on the given Composer.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ImageComposable implements Function2 {
    public final long color;
    public final boolean enabled;
    /**
     * Forwarded as the fourth argument, right after enabled; the two booleans share a type, so
     * swapping them at construction compiles silently.
     */
    public final boolean visible;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;

    public ImageComposable(Modifier modifier2, long j2, boolean z, boolean z2, int i2, int i3) {
        this.modifier = modifier2;
        this.color = j2;
        this.enabled = z;
        this.visible = z2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.visible;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed gains its lowest bit, so 0 becomes 1, while defaults goes through unchanged.
        GradientBackground.GradientBackground(this.modifier, this.color, this.enabled, z, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
