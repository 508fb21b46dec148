/*
 * Adapts sliderSection to Function2, capturing a float, a Modifier and the caller's changed flags
 * for later rendering as Compose content.
 */
package app.game.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;




public final class FloatStyleComposable implements Function2 {
    public final float value;
    public final Modifier style;
    public final int flags;

    public FloatStyleComposable(float value, int changedFlags, Modifier style) {
        this.value = value;
        this.style = style;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored flags are ORed with 1 before updateChangedFlags, so 6 becomes 7. The argument
        // order is value, flags, composer, Modifier.
        SliderSectionKt.sliderSection(this.value, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                composer, this.style);
        return Unit.INSTANCE;
    }
}
