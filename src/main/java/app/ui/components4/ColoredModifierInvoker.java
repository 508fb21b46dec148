/*
 * Repeats ScreenSizeKt.BackgroundBox with a captured Modifier and colour value. No default mask is
 * kept, so the call ends with only the Composer and the updated change mask.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import agegroups.AgeGroupConstants;

public final class ColoredModifierInvoker implements Function2 {
    public final Modifier $modifier;
    public final long $backgroundColor;
    public final int $$changed;

    /**
     * The mask is the first constructor argument but ends up as the last argument of
     * BackgroundBox, after bit 0 is set and updateChangedFlags runs.
     */
    public ColoredModifierInvoker(int n, Modifier modifier, long l) {
        float currentStep = AgeGroupConstants.value;
        this.$modifier = modifier;
        this.$backgroundColor = l;
        this.$$changed = n;
    }

    public final void invoke(Composer composer, int n) {
        float currentStep = AgeGroupConstants.value;
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ScreenSizeKt.BackgroundBox(this.$modifier, this.$backgroundColor, composer, n);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
