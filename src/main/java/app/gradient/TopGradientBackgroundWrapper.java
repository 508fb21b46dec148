/*
 * Captures a top gradient style and two flag words, and replays
 * GradientBackgroundKt.TopGradientBackground with the Composer given to invoke, returning Unit.
 */
package app.gradient;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.common.ui.components.backgrounds.gradientStyles.TopGradientStyle;

public final class TopGradientBackgroundWrapper implements Function2 {
    /**
     * This value is made odd when it is used: 0 becomes 1 and 8 becomes 9.
     */
    public final int $$changed;
    public final int $$default;
    public final TopGradientStyle $style;

    public TopGradientBackgroundWrapper(TopGradientStyle style, int changed, int defaults) {
        this.$style = style;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a Number, otherwise a ClassCastException
        // is thrown before the call.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit of $$changed is set before RecomposeScopeImplKt.updateChangedFlags. $$default is passed unchanged.
        GradientBackgroundKt.TopGradientBackground(this.$style, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
