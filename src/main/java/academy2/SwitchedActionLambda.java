package academy2;

import SJ.F_2;

import app.enrollment.zalmeza.ZalmeZaScreenKt;

public final class SwitchedActionLambda implements iK.o {
    public final int variant;

    public SwitchedActionLambda(int i, int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        S0.o composer = (S0.o) p1;
        ((Number) p2).intValue();
        // Variant 0 draws the academy loading state; every other value, not just 1, draws the
        // vaginal anatomy toolbar title.
        switch (variant) {
            case 0:
                AcademyScreenKt.LoadingState(composer, Bp.h_2.j(1));
                return F_2.a;
            default:
                ZalmeZaScreenKt.ToolbarTitle(composer, Bp.h_2.j(1));
                return F_2.a;
        }
    }
}
