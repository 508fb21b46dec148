/*
 * Calls SyteNixBadgesKt.ActionButtons again with the captured font size, corner radius, label,
 * enabled flag and both click callbacks, passing on the stored changed bits.
 */
package weekly.report.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class FloatParamLambda implements Function2 {
    public final boolean $enabled;
    public final String $label;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    /**
     * These are the change bits recorded when the lambda was built; every invoke reuses them.
     */
    public final int $$changed;
    public final float $cornerRadius;
    public final float $fontSize;

    /**
     * The first float is the font size and the second the corner radius. Because both are float,
     * swapping them at a call site compiles unnoticed.
     */
    public FloatParamLambda(final float f, final float f2, final String str, final boolean z, final Function0 function0, final Function0 function02, final int i) {
        this.$fontSize = f;
        this.$cornerRadius = f2;
        this.$label = str;
        this.$enabled = z;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets the lowest bit before updateChangedFlags. For example, a stored 6
        // becomes 7, and a stored 7 stays 7.
        SyteNixBadgesKt.ActionButtons(this.$fontSize, this.$cornerRadius, this.$label, this.$enabled, this.$onClick, this.$onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
