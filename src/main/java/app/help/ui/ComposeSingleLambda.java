/*
 * Runs one of two single-argument content functions with the given Composer, holding the argument
 * and the caller's changed bits between calls.
 */
package app.help.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.gradient.GradientBackgroundKt;

import com.talratix.guarda.common.ui.components.backgrounds.gradientStyles.TopGradientStyle;



/**
 * Kind 0 casts target to Modifier for showNotice; any other kind casts it to TopGradientStyle.
 */
public final class ComposeSingleLambda implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * Both branches pass updateChangedFlags(changed | 1), so the value reaching the callee always
     * has its low bit set; a stored 2 becomes 3.
     */
    public final int changed;

    public ComposeSingleLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                NoticeCardKt.showNotice((Modifier) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                GradientBackgroundKt.StyledTopGradient((TopGradientStyle) this.target, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
