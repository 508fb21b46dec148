/*
 * Composable lambda that shows the label for the stored resource id through ViewHelpers.showLabel.
 */
package ratingpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.login.fragments.ViewHelpers;



public final class ActionContent implements Function2 {
    public final int resId;

    public ActionContent(int resId, int mode) {
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // The incoming flags are only null-checked, and the child mask is always derived from the
        // constant 1.
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        ViewHelpers.showLabel(resId, (Composer) p1, mask);
        return Unit.INSTANCE;
    }
}
