/*
 * Restart lambda for ToolbarComponents.BackIconButton. It holds the modifier, flag word, colour,
 * click callback and both masks, and replays them with the composer it receives.
 */
package app.ui.screens3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import kotlin.jvm.functions.Function0;



public final class ButtonContent implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final long color;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ButtonContent(Modifier modifier2, int n, long l, Function0 function0, int n2, int n3) {
        this.modifier = modifier2;
        this.changedFlags = n;
        this.color = l;
        this.onClick = function0;
        this.changed = n2;
        this.defaults = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Only changed gets its lowest bit set with | 1 and passes through updateChangedFlags;
        // defaults is forwarded exactly as stored.
        ToolbarComponents.BackIconButton(this.modifier, this.changedFlags, this.color, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
