/*
 * Adapts ConsentScaffold to Function2, capturing a boolean and the height argument so the scaffold
 * can be rendered later as Compose content.
 */
package app.game.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.common.PermissionEffects;

public final class BooleanIntComposable implements Function2 {
    public final boolean enabled;
    public final int value;

    public BooleanIntComposable(int width, int height, boolean enabled) {
        this.enabled = enabled;
        this.value = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order is boolean, composer, changed flags, then the stored height value.
        // Swapping the last two ints would compile but pass the wrong values.
        PermissionEffects.ConsentScaffold(this.enabled, composer, changed, this.value);
        return Unit.INSTANCE;
    }
}
