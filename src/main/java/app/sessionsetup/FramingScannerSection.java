/*
 * Stores the bar range, scale, modifier and the caller's changed flags for a
 * FramingScannerKt.FramingScannerSection call. On invoke it replays the call with the new composer
 * and passes $$changed | 1 to updateChangedFlags, so stored flags of 0 become 1 and 4 become 5.
 */
package app.sessionsetup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.cv.session.ui.components.FramingScanner;

public final class FramingScannerSection implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final float $scale;
    public final FramingScanner.BarRange $state;

    public FramingScannerSection(FramingScanner.BarRange $state, float $scale, Modifier $modifier, int $$changed) {
        this.$state = $state;
        this.$scale = $scale;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        FramingScannerKt.FramingScannerSection(this.$state, this.$scale, this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
