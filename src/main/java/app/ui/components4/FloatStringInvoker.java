/*
 * Repeats SwitchOptionKt.SwitchOption with a Modifier, four floats, a boolean and two strings.
 * Each invoke sets bit 0 of the stored change mask and runs updateChangedFlags on it. The default
 * mask is passed unchanged as the last argument.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class FloatStringInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final float $pos;
    public final String $secondaryText;
    public final String $suffix;
    public final float $trailingIconContentDescription;
    public final float $value$delegate;
    public final float $value$iv;
    public final boolean $valueOf;

    /**
     * The constructor and the call take the eight values in the same order, with floats and
     * strings interleaved. Float f4 sits between the two strings, so positions matter.
     */
    public FloatStringInvoker(Modifier modifier, float f, float f2, float f3, boolean bl, String string, float f4, String string2, int n, int n2) {
        this.$modifier = modifier;
        this.$value$iv = f;
        this.$value$delegate = f2;
        this.$pos = f3;
        this.$valueOf = bl;
        this.$suffix = string;
        this.$trailingIconContentDescription = f4;
        this.$secondaryText = string2;
        this.$$changed = n;
        this.$$default = n2;
    }

    public final void invoke(Composer composer, int n) {
        // For example, a stored 0x30 is updated as 0x31.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SwitchOptionKt.SwitchOption(this.$modifier, this.$value$iv, this.$value$delegate, this.$pos, this.$valueOf, this.$suffix, this.$trailingIconContentDescription, this.$secondaryText, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
