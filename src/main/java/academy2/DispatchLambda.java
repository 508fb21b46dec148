package academy2;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import app.order.ui.OrderComposablesKt;

/**
 * One class serves two call sites. Variant 0 expects target to be a box scope and any other
 * variant a Function0; a mismatched target fails the cast.
 */
public final class DispatchLambda implements iK.o {
    public final int variant;
    public final Object target;
    public final int changed;

    public DispatchLambda(int changed, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                t0.m_2 boxScope = (t0.m_2) this.target;
                S0.o composer = (S0.o) p1;
                ((Number) p2).intValue();
                // The low bit of changed is forced on, e.g. 2 becomes 3.
                AcademyScreenKt.BoxContent(boxScope, composer, Bp.h_2.j(this.changed | 1));
                return F_2.a;
            default:
                Function0 action = (Function0) this.target;
                S0.o composer2 = (S0.o) p1;
                ((Number) p2).intValue();
                OrderComposablesKt.ActionButton(action, composer2, Bp.h_2.j(this.changed | 1));
                return F_2.a;
        }
    }
}
