/*
 * One callback class serves two composables. Variant 0 treats target as a BoxScope and renders
 * AcademyScreenKt.BoxContent. Any other variant treats target as a Function0 and renders
 * OrderComposablesKt.ActionButton.
 */
package academy2;


import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.order.ui.OrderComposablesKt;

public final class DispatchLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final int changed;

    /**
     * The constructor order is changed, variant, target, which differs from the field order. The
     * type of target must match variant, or the cast in invoke throws ClassCastException.
     */
    public DispatchLambda(int changed, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) this.target;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                AcademyScreenKt.BoxContent(boxScope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant other than 0, including negative values, lands here.
            default:
                Function0 action = (Function0) this.target;
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                OrderComposablesKt.ActionButton(action, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
