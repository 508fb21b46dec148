package app.navigation.destinations;

import kotlin.jvm.functions.Function0;

/**
 * Repeats one ExitBottomSheet call. That call takes the flag word and composer first and visible
 * last, unlike this constructor's order.
 */
public final class BooleanScreenLambda implements iK.o {
    public final boolean visible;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    /**
     * changed is accepted but not stored. The flag word is rebuilt from 1 in invoke.
     */
    public BooleanScreenLambda(int changed, Function0 onConfirm, Function0 onDismiss, boolean visible) {
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S0.o composer = (S0.o) arg0;
        EnrollmentNavHostKt.ExitBottomSheet(Bp.h_2.j(1), composer, onConfirm, onDismiss, visible);
        return SJ.F_2.a;
    }
}
