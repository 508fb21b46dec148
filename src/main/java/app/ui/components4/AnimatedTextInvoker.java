/*
 * Holds every argument of one TopBarKt.TopAppBar call and repeats that call each time it is
 * invoked with a Composer. The typed invoke does the work, and the Object bridge below casts and
 * unboxes for it. The fields are final, so every repeat passes the same references and values.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class AnimatedTextInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final int $titleRes;
    public final Dp $icon;
    public final n1.J_2 $style;
    public final long $color;
    public final Function0 $onClick;
    public final String $contentDescription;

    public AnimatedTextInvoker(Modifier modifier, int n, Dp icon, n1.J_2 style, long l, Function0 function0, String string, int n2, int n3) {
        this.$modifier = modifier;
        this.$titleRes = n;
        this.$icon = icon;
        this.$style = style;
        this.$color = l;
        this.$onClick = function0;
        this.$contentDescription = string;
        this.$$changed = n2;
        this.$$default = n3;
    }

    public final void invoke(Composer composer, int n) {
        // The incoming int is discarded. Bit 0 is ORed into the stored mask before
        // updateChangedFlags runs, so a stored 4 is updated as 5.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TopBarKt.TopAppBar(this.$modifier, this.$titleRes, this.$icon, this.$style, this.$color, this.$onClick, this.$contentDescription, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // A first argument that is not a Composer, or a second that is not a Number, throws
        // ClassCastException. Unit is returned because Function2 must yield an Object.
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
