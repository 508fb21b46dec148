/*
 * Repeats one IconButton.drawIconButton call with the eight values captured at construction. It
 * passes the Composer given to invoke and a change mask recomputed on each call. The two-argument
 * bridge casts its Object arguments and returns Unit.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class CallbackFloatInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 $onError;
    public final boolean $contentDescription;
    public final long $imeColor;
    public final Dp $imeDuration;
    public final Modifier $modifier;
    public final float $progress;

    /**
     * The values reach drawIconButton in the same order the constructor takes them: Modifier,
     * float, Dp, long, Function0, boolean, then the two masks.
     */
    public CallbackFloatInvoker(Modifier modifier, float f, Dp icon, long l, Function0 function0, boolean bl, int n, int n2) {
        this.$modifier = modifier;
        this.$progress = f;
        this.$imeDuration = icon;
        this.$imeColor = l;
        this.$onError = function0;
        this.$contentDescription = bl;
        this.$$changed = n;
        this.$$default = n2;
    }

    public final void invoke(Composer composer, int n) {
        // $$default is passed through unchanged. $$changed gets bit 0 set and then goes through
        // updateChangedFlags, so a stored 0 is updated as 1.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        IconButton.drawIconButton(
            this.$modifier, this.$progress, this.$imeDuration, this.$imeColor, this.$onError, this.$contentDescription, composer, n, this.$$default
        );
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
