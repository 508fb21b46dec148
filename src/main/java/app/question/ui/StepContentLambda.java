package app.question.ui;

import kotlin.jvm.functions.Function0;

/**
 * Re-invokes ToggleBanner with the captured status, sheet state and switch callback.
 */
public final class StepContentLambda implements iK.o {
    public final boolean $newStatus;
    public final l1.p_2 $sheetState;
    public final Function0 $switch;

    /**
     * The int argument is ignored.
     */
    public StepContentLambda(boolean $newStatus, l1.p_2 $sheetState, Function0 $switch, int unused) {
        this.$newStatus = $newStatus;
        this.$sheetState = $sheetState;
        this.$switch = $switch;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // The value passed to j is fixed at 1, not taken from p2.
        SurveyScreensKt.ToggleBanner(this.$newStatus, this.$sheetState, this.$switch, (S0.o) p1, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
