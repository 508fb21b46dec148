package app.question.ui;

import kotlin.jvm.functions.Function0;

import shimmer.ShimmerKt;

/**
 * One class for two composable calls. $modalState and $$this$Column hold different types per mode
 * and are cast in each case.
 */
public final class SwitchingLambda implements iK.o {
    public final SJ.e_2 $$this$Column;
    public final boolean $showBackButton;
    public final Object $modalState;
    public final int $mode;

    /**
     * The trailing int is not stored, and neither constructor uses it.
     */
    public SwitchingLambda(boolean z, l1.p_2 focusManager, Function0 function0, int i) {
        $mode = 0;
        $showBackButton = z;
        $modalState = focusManager;
        $$this$Column = function0;
    }

    public SwitchingLambda(h1.k_2 modifier, boolean z, a1.i_2 composableLambda, int i) {
        $mode = 1;
        $modalState = modifier;
        $showBackButton = z;
        $$this$Column = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        S0.o composer;
        boolean z;
        switch ($mode) {
            case 0:
                l1.p_2 focusManager = (l1.p_2) $modalState;
                Function0 function0 = (Function0) $$this$Column;
                composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                // The flag value passed on is always derived from the fixed 1, whatever was passed
                // in.
                intValue = Bp.h_2.j(1);
                z = $showBackButton;
                AcademySurveySecondPageScreenKt.SurveyContinueButton(z, focusManager, function0, composer, intValue);
                break;
            default:
                h1.k_2 modifier2 = (h1.k_2) $modalState;
                a1.i_2 composableLambda = (a1.i_2) $$this$Column;
                composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                // This branch always passes the fixed 3457 instead of the incoming value.
                intValue = Bp.h_2.j(3457);
                z = $showBackButton;
                ShimmerKt.shimmerContainer(modifier2, z, composableLambda, composer, intValue);
                break;
        }
        return SJ.F_2.a;
    }
}
