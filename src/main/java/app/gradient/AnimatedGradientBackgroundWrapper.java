/*
 * Captures a gradient spec, a content function and two flag words. It replays the
 * AnimatedGradientBackground call with the Composer it is invoked with, then returns Unit.
 */
package app.gradient;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class AnimatedGradientBackgroundWrapper implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final GradientSpec $spec;
    public final Function0 $content;

    public AnimatedGradientBackgroundWrapper(GradientSpec spec, Function0 content, int changed, int defaults) {
        this.$spec = spec;
        this.$content = content;
        // Because the low bit is set later, a value of 6 is passed on as 7, and 7 stays 7 before
        // the flags update.
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a Number, or the casts throw
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit of $$changed is set before RecomposeScopeImplKt.updateChangedFlags. $$default is passed unchanged.
        AnimatedGradientBackgroundKt.AnimatedGradientBackground(this.$spec, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
