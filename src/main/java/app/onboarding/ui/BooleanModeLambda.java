/*
 * Picks one of two behaviours by the mode field, which the constructor sets. Mode 0 takes a
 * Composer and a changed-flags integer and renders LoadingIndicator.showLoading. Mode 1 reads
 * three values from a ComposeLambda and returns them as a list.
 */
package app.onboarding.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.state2.LayoutDirection2;


import collections.ListUtils;


import ranges.ClampUtils;


import graphics.ComposeLambda;

public final /* synthetic */ class BooleanModeLambda implements Function2 {
    public final /* synthetic */ int mode;

    /**
     * The no-argument form selects mode 1, the list-building branch.
     */
    public /* synthetic */ BooleanModeLambda() {
        this.mode = 1;
    }

    /**
     * The int argument is not read, so any value selects mode 0.
     */
    public /* synthetic */ BooleanModeLambda(int i) {
        this.mode = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object[] elements;
        switch (this.mode) {
            case 0:
                Composer j = (Composer) obj;
                Integer num = (Integer) obj2;
                // The incoming flags are unboxed but not used; the call always gets
                // updateChangedFlags(1).
                num.intValue();
                LoadingIndicator.showLoading(j, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                LayoutDirection2 layout = (LayoutDirection2) obj;
                ComposeLambda graphics = (ComposeLambda) obj2;
                elements = new Object[3];
                float layerSignedDistance = graphics.getLayerSignedDistance();
                elements[0] = layerSignedDistance;
                float pivotFractionY = graphics.getPivotFractionY();
                // The Y pivot fraction is clamped to the range -0.5 to 0.5. For example, 0.8
                // becomes 0.5 and -0.7 becomes -0.5 before it is stored.
                float lowerBound = ClampUtils.coerceIn(pivotFractionY, -0.5f, 0.5f);
                elements[1] = lowerBound;
                long transformOrigin = graphics.getTransformOrigin();
                elements[2] = transformOrigin;
                // The list holds, in order, the signed distance, the clamped pivot Y and the
                // transform origin.
                return ListUtils.listOf(elements);
        }
    }
}
