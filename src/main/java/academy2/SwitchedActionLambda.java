/*
 * Composable callback that renders one of two fixed composables chosen by variant:
 * AcademyScreenKt.LoadingState for 0, ZalmeZaScreenKt.ToolbarTitle for any other value.
 */
package academy2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.enrollment.zalmeza.ZalmeZaScreenKt;

public final class SwitchedActionLambda implements Function2 {
    public final int variant;

    /**
     * variant is final and set once here, so an instance always renders the same branch.
     */
    public SwitchedActionLambda(int i, int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (variant) {
            case 0:
                AcademyScreenKt.LoadingState(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ZalmeZaScreenKt.ToolbarTitle(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
