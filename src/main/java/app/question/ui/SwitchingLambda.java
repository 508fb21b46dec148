/*
 * Restarts one of two composables by $mode, reusing the same fields for different types. Mode 0
 * draws the survey continue button from a Boolean, a FocusManager and a Function0. Mode 1 wraps a
 * ComposableLambda in shimmerContainer with a Modifier and a Boolean. Each branch casts the two
 * Object fields, so the constructor used fixes which casts succeed.
 */
package app.question.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import shimmer.ShimmerKt;

public final class SwitchingLambda implements Function2 {
    public final Object $$this$Column;
    public final boolean $showBackButton;
    public final Object $modalState;
    public final int $mode;

    /**
     * Mode 0: the Boolean is SurveyContinueButton's first argument, followed by the FocusManager
     * and the Function0.
     */
    public SwitchingLambda(boolean z, FocusManager focusManager, Function0 function0, int i) {
        $mode = 0;
        $showBackButton = z;
        $modalState = focusManager;
        $$this$Column = function0;
    }

    /**
     * Mode 1: the Modifier goes into $modalState and the ComposableLambda into $$this$Column, with
     * the Boolean in $showBackButton in both modes.
     */
    public SwitchingLambda(Modifier modifier, boolean z, ComposableLambda composableLambda, int i) {
        $mode = 1;
        $modalState = modifier;
        $showBackButton = z;
        $$this$Column = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        Composer composer;
        boolean z;
        switch ($mode) {
            case 0:
                FocusManager focusManager = (FocusManager) $modalState;
                Function0 function0 = (Function0) $$this$Column;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                intValue = RecomposeScopeImplKt.updateChangedFlags(1);
                z = $showBackButton;
                AcademySurveySecondPageScreenKt.SurveyContinueButton(z, focusManager, function0, composer, intValue);
                break;
            default:
                Modifier modifier2 = (Modifier) $modalState;
                ComposableLambda composableLambda = (ComposableLambda) $$this$Column;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch builds its flags from 3457 rather than 1, so shimmerContainer gets a
                // different fixed mask than the continue-button branch.
                intValue = RecomposeScopeImplKt.updateChangedFlags(3457);
                z = $showBackButton;
                ShimmerKt.shimmerContainer(modifier2, z, composableLambda, composer, intValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
